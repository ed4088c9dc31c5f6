/*
 * Supplies AdPresenter2 objects. get() constructs a new one on every call and has the stored
 * injector fill its fields, so the factory keeps no instance between calls.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdPresenter2Factory implements InjectionFactory<AdPresenter2> {
    
    private final MembersInjector<AdPresenter2> injector;

    private AdPresenter2Factory(MembersInjector<AdPresenter2> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdPresenter2> create(MembersInjector<AdPresenter2> injector) {
        return new AdPresenter2Factory(injector);
    }

    @Override
    public final AdPresenter2 get() {
        return MembersInjectors.injectMembers(injector, new AdPresenter2());
    }
}
