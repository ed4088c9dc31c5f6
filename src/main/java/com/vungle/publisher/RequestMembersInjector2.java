/*
 * Injects a request's event listener, store and logger, either all together through injectMembers
 * or one at a time through the static helpers.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event listener, store and logger of a request, from the providers that it is made with.
 */
public final class RequestMembersInjector2 implements MembersInjector<VungleRequest> {

    /**
     * Set only by the constructor; a null provider is accepted here and throws a
     * NullPointerException when injection calls get.
     */
    private Provider<AdEventListener> eventListener;
    private Provider<Store> store;
    private Provider<Logger2> logger;

    public RequestMembersInjector2(Provider<AdEventListener> eventListener, Provider<Store> store, Provider<Logger2> logger) {
        this.eventListener = eventListener;
        this.store = store;
        this.logger = logger;
    }

    /**
     * Each static helper resolves one provider into one field; a null instance throws a
     * NullPointerException at the field write.
     */
    public static void injectEventListener(VungleRequest instance, Provider<AdEventListener> eventListener) {
        instance.eventListener = eventListener.get();
    }

    public static void injectStore(VungleRequest instance, Provider<Store> store) {
        instance.store = store.get();
    }

    /**
     * Despite its name, this sets the logger field.
     */
    public static void injectRequestHandler(VungleRequest instance, Provider<Logger2> logger) {
        instance.logger = logger.get();
    }

    @Override
    public void injectMembers(VungleRequest instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventListener = eventListener.get();
        instance.store = store.get();
        instance.logger = logger.get();
    }
}
