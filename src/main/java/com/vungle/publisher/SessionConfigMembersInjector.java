/*
 * Fills a SessionConfig's one dependency, adEventListener, with its provider's current value each
 * time injectMembers runs.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionConfigMembersInjector implements MembersInjector {
    
    private final Provider<AdEventListener> adEventListenerProvider;

    private SessionConfigMembersInjector(Provider<AdEventListener> adEventListenerProvider) {
        assert adEventListenerProvider != null;
        this.adEventListenerProvider = adEventListenerProvider;
    }

    public static MembersInjector<SessionConfig> create(Provider<AdEventListener> adEventListenerProvider) {
        return new SessionConfigMembersInjector(adEventListenerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // The cast runs before the null check. Null casts without error, so the check below is
        // what rejects it, while an argument that is not a SessionConfig fails here with
        // ClassCastException.
        SessionConfig instance = (SessionConfig) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        instance.adEventListener = adEventListenerProvider.get();
    }
}
