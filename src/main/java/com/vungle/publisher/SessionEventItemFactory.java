/*
 * Supplies AdRequestConfigBuilder objects. Each get makes a new builder with the no-argument
 * constructor, lets the stored MembersInjector fill its fields, and returns it, so callers never
 * see a builder before injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SessionEventItemFactory implements InjectionFactory<AdRequestConfigBuilder> {
    private final MembersInjector<AdRequestConfigBuilder> injector;

    private SessionEventItemFactory(MembersInjector<AdRequestConfigBuilder> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdRequestConfigBuilder> create(MembersInjector<AdRequestConfigBuilder> injector) {
        return new SessionEventItemFactory(injector);
    }

    @Override
    public final AdRequestConfigBuilder get() {
        return MembersInjectors.injectMembers(injector, new AdRequestConfigBuilder());
    }
}
