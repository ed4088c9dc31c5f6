/*
 * Supplies AdRequestConfig objects. get constructs a new AdRequestConfig, runs the MembersInjector
 * passed to create over it to set its fields, and returns that same instance to the caller.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SessionEventFactory implements InjectionFactory<AdRequestConfig> {
    private final MembersInjector<AdRequestConfig> injector;

    private SessionEventFactory(MembersInjector<AdRequestConfig> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdRequestConfig> create(MembersInjector<AdRequestConfig> injector) {
        return new SessionEventFactory(injector);
    }

    @Override
    public final AdRequestConfig get() {
        return MembersInjectors.injectMembers(injector, new AdRequestConfig());
    }
}
