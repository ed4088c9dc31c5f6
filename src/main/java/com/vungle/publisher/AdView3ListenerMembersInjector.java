/*
 * Fills an AdViewListener's two fields. adView receives the Provider<AdView3> itself, and
 * adLoaderListener receives the current value of its provider.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdView3ListenerMembersInjector implements MembersInjector {
    
    private final Provider<AdView3> adViewProvider;
    
    private final Provider<AdLoaderListener> adLoaderListenerProvider;

    private AdView3ListenerMembersInjector(Provider<AdView3> adViewProvider, Provider<AdLoaderListener> adLoaderListenerProvider) {
        assert adViewProvider != null;
        this.adViewProvider = adViewProvider;
        assert adLoaderListenerProvider != null;
        this.adLoaderListenerProvider = adLoaderListenerProvider;
    }

    public static MembersInjector<AdViewListener> create(Provider<AdView3> adViewProvider, Provider<AdLoaderListener> adLoaderListenerProvider) {
        return new AdView3ListenerMembersInjector(adViewProvider, adLoaderListenerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        AdViewListener instance = (AdViewListener) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        // the provider itself is injected, not an instance
        instance.adView = adViewProvider;
        
        // AdView3's injector calls get() on an AdViewListener provider. When both are wired
        // through their factories, holding only the AdView3 provider above keeps the two from
        // building each other in an endless loop.
        instance.adLoaderListener = adLoaderListenerProvider.get();
    }
}
