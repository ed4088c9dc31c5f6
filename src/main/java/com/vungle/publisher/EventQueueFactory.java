/*
 * Factory whose get builds a new EventQueue and hands it through the stored members injector,
 * returning the same object once its fields are set.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class EventQueueFactory implements InjectionFactory<EventQueue> {
    private final MembersInjector<EventQueue> membersInjector;

    private EventQueueFactory(MembersInjector<EventQueue> membersInjector) {
        // Checked only when assertions are enabled; otherwise a null injector is stored and fails
        // later, on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<EventQueue> create(MembersInjector<EventQueue> membersInjector) {
        return new EventQueueFactory(membersInjector);
    }

    @Override
    public EventQueue get() {
        return MembersInjectors.injectMembers(membersInjector, new EventQueue());
    }
}
