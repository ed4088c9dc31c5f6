/*
 * Injects a ControllerHolder with providers rather than values: its settings and session fields
 * receive the Provider objects themselves. Consumers such as ProviderAdapter then call get() at
 * use time, so the holder resolves these dependencies lazily.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControllerHolderInjector implements MembersInjector {
    private final Provider<Settings> settingsProvider;
    private final Provider<Session> sessionProvider;

    private ControllerHolderInjector(Provider<Settings> settingsProvider, Provider<Session> sessionProvider) {
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<ControllerHolder> create(Provider<Settings> settingsProvider, Provider<Session> sessionProvider) {
        return new ControllerHolderInjector(settingsProvider, sessionProvider);
    }

    public final void injectMembers(Object object) {
        ControllerHolder o = (ControllerHolder) object;
        if (o == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigning the provider instead of its get() result means no Settings or Session is
        // produced during injection, only when a consumer later asks for one.
        o.settings = this.settingsProvider;
        o.session = this.sessionProvider;
    }
}
