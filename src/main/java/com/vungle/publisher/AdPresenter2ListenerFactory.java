/*
 * Supplies AdPresenterListener objects. Each get() makes a new AdPresenterListener and returns it
 * only after the stored injector has set its fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdPresenter2ListenerFactory implements InjectionFactory<AdPresenterListener> {
    
    private final MembersInjector<AdPresenterListener> injector;

    private AdPresenter2ListenerFactory(MembersInjector<AdPresenterListener> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdPresenterListener> create(MembersInjector<AdPresenterListener> injector) {
        return new AdPresenter2ListenerFactory(injector);
    }

    @Override
    public final AdPresenterListener get() {
        // The returned object is the one just constructed, because MembersInjectors.injectMembers
        // returns its argument after injecting it.
        return MembersInjectors.injectMembers(injector, new AdPresenterListener());
    }
}
