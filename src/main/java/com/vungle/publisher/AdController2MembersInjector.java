/*
 * Fills the dependencies of an AdController2 that already exists. injectMembers takes one object
 * from each of the two providers and writes it into the instance's fields. Instances are made only
 * through create, and the providers are kept for the injector's whole life, so each injectMembers
 * call asks them for a value again.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdController2MembersInjector implements MembersInjector {
    
    private final Provider<AppContext> configProvider;
    
    private final Provider<AdControllerListener> adControllerListenerProvider;

    private AdController2MembersInjector(Provider<AppContext> configProvider, Provider<AdControllerListener> adControllerListenerProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
        assert adControllerListenerProvider != null;
        this.adControllerListenerProvider = adControllerListenerProvider;
    }

    public static MembersInjector<AdController2> create(Provider<AppContext> configProvider, Provider<AdControllerListener> adControllerListenerProvider) {
        return new AdController2MembersInjector(configProvider, adControllerListenerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        AdController2 instance = (AdController2) o;
        // A null target is rejected before either provider is asked, so nothing is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        ((BaseAd) instance).appContext = configProvider.get();
        
        instance.adControllerListener = adControllerListenerProvider.get();
    }
}
