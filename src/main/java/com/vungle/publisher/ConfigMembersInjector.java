/*
 * Members injector that fills the store field of a Config from a Store provider, calling get once
 * per injected instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigMembersInjector implements MembersInjector<Config> {
    private final Provider<Store> store;

    private ConfigMembersInjector(Provider<Store> store) {
        assert store != null;
        this.store = store;
    }

    public static MembersInjector<Config> create(Provider<Store> store) {
        return new ConfigMembersInjector(store);
    }

    @Override
    public void injectMembers(Config instance) {
        // Rejects a null Config with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.store = store.get();
    }
}
