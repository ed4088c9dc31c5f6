/*
 * Creates SessionState instances. Every get() builds a new SessionState and runs the stored
 * members injector on it before returning it, so a SessionStateHolderInjector whose provider is
 * backed by this factory receives an injected, distinct state each time.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SessionStateFactory implements InjectionFactory<SessionState> {

    private final MembersInjector<SessionState> membersInjector;

    private SessionStateFactory(MembersInjector<SessionState> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<SessionState> create(MembersInjector<SessionState> membersInjector) {
        return new SessionStateFactory(membersInjector);
    }

    public final SessionState get() {
        return MembersInjectors.injectMembers(this.membersInjector, new SessionState());
    }
}
