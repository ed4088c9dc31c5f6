package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import unnamed.InjectionUtil;

/**
 * Creates a new AdViewListener per get(), injecting its members before it is returned.
 */
public final class AdViewListenerFactory implements InjectionFactory<AdViewListener> {
    
    private final MembersInjector<AdViewListener> injector;

    private AdViewListenerFactory(MembersInjector<AdViewListener> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdViewListener> create(MembersInjector<AdViewListener> injector) {
        return new AdViewListenerFactory(injector);
    }

    @Override
    public final Object get() {
        return InjectionUtil.inject(injector, new AdViewListener());
    }
}
