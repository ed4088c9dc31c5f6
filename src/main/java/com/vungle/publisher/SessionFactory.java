/*
 * Produces Session objects. get() creates a new Session and hands it to the members injector,
 * which fills its fields before the instance is returned, so each call yields a distinct Session.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SessionFactory implements InjectionFactory<Session> {

    private final MembersInjector<Session> membersInjector;

    private SessionFactory(MembersInjector<Session> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<Session> create(MembersInjector<Session> membersInjector) {
        return new SessionFactory(membersInjector);
    }

    public final Session get() {
        return MembersInjectors.injectMembers(this.membersInjector, new Session());
    }
}
