/*
 * Factory that creates a new Status2 on each get and runs the members injector from create on it
 * before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class StatusFactory implements InjectionFactory<Status2> {
    private final MembersInjector<Status2> membersInjector;

    private StatusFactory(MembersInjector<Status2> membersInjector) {
        // Checked only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<Status2> create(MembersInjector<Status2> membersInjector) {
        return new StatusFactory(membersInjector);
    }

    @Override
    public Status2 get() {
        return MembersInjectors.injectMembers(membersInjector, new Status2());
    }
}
