/*
 * Creates SessionStateHolder instances. get() constructs a new holder and passes it through the
 * members injector; when that injector is a SessionStateHolderInjector, it fills sessionState, so
 * the holder arrives with its state already set.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SessionStateHolderFactory implements InjectionFactory<SessionStateHolder> {

    private final MembersInjector<SessionStateHolder> membersInjector;

    private SessionStateHolderFactory(MembersInjector<SessionStateHolder> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<SessionStateHolder> create(MembersInjector<SessionStateHolder> membersInjector) {
        return new SessionStateHolderFactory(membersInjector);
    }

    public final SessionStateHolder get() {
        return MembersInjectors.injectMembers(this.membersInjector, new SessionStateHolder());
    }
}
