package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import unnamed.InjectionUtil;

/**
 * Creates a new AdPresenterListener per get() and injects its members before returning it.
 */
public final class AdPresenterListenerFactory implements InjectionFactory<AdPresenterListener> {
    
    private final MembersInjector<AdPresenterListener> injector;

    private AdPresenterListenerFactory(MembersInjector<AdPresenterListener> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdPresenterListener> create(MembersInjector<AdPresenterListener> injector) {
        return new AdPresenterListenerFactory(injector);
    }

    @Override
    public final Object get() {
        return InjectionUtil.inject(injector, new AdPresenterListener());
    }
}
