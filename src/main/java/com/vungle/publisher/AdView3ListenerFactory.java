/*
 * Supplies AdViewListener objects. Each get() constructs a new one and runs the stored injector
 * over it before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdView3ListenerFactory implements InjectionFactory<AdViewListener> {
    
    private final MembersInjector<AdViewListener> injector;

    private AdView3ListenerFactory(MembersInjector<AdViewListener> injector) {
        // When assertions are disabled this check is skipped, and the injector is stored as given.
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdViewListener> create(MembersInjector<AdViewListener> injector) {
        return new AdView3ListenerFactory(injector);
    }

    @Override
    public final AdViewListener get() {
        return MembersInjectors.injectMembers(injector, new AdViewListener());
    }
}
