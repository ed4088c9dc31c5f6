/*
 * Supplies SessionInfo objects: get constructs a new SessionInfo, hands it to the MembersInjector
 * given to create so its fields are set, and returns that same instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SessionInfoFactory implements InjectionFactory<SessionInfo> {
    private final MembersInjector<SessionInfo> injector;

    private SessionInfoFactory(MembersInjector<SessionInfo> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<SessionInfo> create(MembersInjector<SessionInfo> injector) {
        return new SessionInfoFactory(injector);
    }

    @Override
    public final SessionInfo get() {
        return MembersInjectors.injectMembers(injector, new SessionInfo());
    }
}
