/*
 * Fills an AdView3's single dependency, adViewListener, with a fresh get() from its provider on
 * each injectMembers call.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdView3MembersInjector implements MembersInjector {
    
    private final Provider<AdViewListener> adViewListenerProvider;

    private AdView3MembersInjector(Provider<AdViewListener> adViewListenerProvider) {
        assert adViewListenerProvider != null;
        this.adViewListenerProvider = adViewListenerProvider;
    }

    public static MembersInjector<AdView3> create(Provider<AdViewListener> adViewListenerProvider) {
        return new AdView3MembersInjector(adViewListenerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        AdView3 instance = (AdView3) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        // If this provider is AdView3ListenerFactory, the listener it builds stores an AdView3
        // provider rather than calling it, so no second AdView3 is made while this one is being
        // injected.
        instance.adViewListener = adViewListenerProvider.get();
    }
}
