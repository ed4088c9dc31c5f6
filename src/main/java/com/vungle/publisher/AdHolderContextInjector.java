/*
 * Fills the context field of an AdHolder from a Context provider. An AdHolderFactory built with
 * this injector runs it on every AdHolder it constructs.
 */
package com.vungle.publisher;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdHolderContextInjector
        implements MembersInjector {

    private final Provider<Context> contextProvider;

    private AdHolderContextInjector(Provider<Context> contextProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is accepted
        // and fails with NullPointerException on the first injectMembers call.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<AdHolder> create(Provider<Context> contextProvider) {
        return new AdHolderContextInjector(contextProvider);
    }

    public final void injectMembers(Object object) {
        // The interface is raw, so the argument arrives as Object. A non-AdHolder throws
        // ClassCastException here, while null passes the cast and is rejected just below.
        AdHolder instance = (AdHolder) object;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
