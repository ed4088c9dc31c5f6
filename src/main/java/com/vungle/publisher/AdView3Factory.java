/*
 * Supplies AdView3 objects. Every get() constructs a new AdView3 and returns it after the stored
 * injector has filled it, so callers never share an instance through this factory.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdView3Factory implements InjectionFactory<AdView3> {
    
    private final MembersInjector<AdView3> injector;

    private AdView3Factory(MembersInjector<AdView3> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdView3> create(MembersInjector<AdView3> injector) {
        return new AdView3Factory(injector);
    }

    @Override
    public final AdView3 get() {
        return MembersInjectors.injectMembers(injector, new AdView3());
    }
}
