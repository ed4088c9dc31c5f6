/*
 * Members injector that fills a DataDetail's event listener, store and logger from three
 * providers, calling each provider's get during injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintMembersInjector2 implements MembersInjector<DataDetail> {
    private final Provider<AdEventListener> eventListener;
    private final Provider<Store> store;
    private final Provider<Logger2> logger;

    private FingerprintMembersInjector2(Provider<AdEventListener> eventListener,
                                      Provider<Store> store, Provider<Logger2> logger) {
        assert eventListener != null;
        this.eventListener = eventListener;
        assert store != null;
        this.store = store;
        assert logger != null;
        this.logger = logger;
    }

    public static MembersInjector<DataDetail> create(Provider<AdEventListener> eventListener,
                                                     Provider<Store> store,
                                                     Provider<Logger2> logger) {
        return new FingerprintMembersInjector2(eventListener, store, logger);
    }

    @Override
    public void injectMembers(DataDetail instance) {
        // Null targets are rejected before any get call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The event listener provider is asked twice, here and for adEventListener; both fields
        // hold the same object only if the provider returns a shared instance.
        instance.eventListener = eventListener.get();
        instance.store = store.get();
        instance.logger = logger.get();
        instance.adEventListener = eventListener.get();
    }
}
