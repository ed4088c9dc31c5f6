/*
 * Fills an AdControllerListener's fields. appContext gets the current value of its provider.
 * adController gets the Provider<AdController2> itself, so an AdController2 is obtained only when
 * the listener later calls get() on it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdControllerListenerMembersInjector implements MembersInjector {
    
    private final Provider<AppContext> configProvider;
    
    private final Provider<AdController2> adControllerProvider;

    private AdControllerListenerMembersInjector(Provider<AppContext> configProvider, Provider<AdController2> adControllerProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
        assert adControllerProvider != null;
        this.adControllerProvider = adControllerProvider;
    }

    public static MembersInjector<AdControllerListener> create(Provider<AppContext> configProvider, Provider<AdController2> adControllerProvider) {
        return new AdControllerListenerMembersInjector(configProvider, adControllerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        AdControllerListener instance = (AdControllerListener) o;
        // AdController2's injector calls get() on its listener provider. Deferring the reverse
        // lookup here means that building one of the pair does not at once build the other.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        ((BaseAdListener) instance).appContext = configProvider.get();
        
        // the provider itself is injected, not an instance
        instance.adController = adControllerProvider;
    }
}
