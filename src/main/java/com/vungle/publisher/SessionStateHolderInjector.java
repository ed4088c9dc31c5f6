/*
 * Sets a SessionStateHolder's sessionState field by calling the SessionState provider once per
 * injection. Unlike VideoViewHolderInjector, the holder keeps the resolved object rather than the
 * provider, so its state is fixed when it is injected.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionStateHolderInjector implements MembersInjector {
    private final Provider<SessionState> sessionStateProvider;

    private SessionStateHolderInjector(Provider<SessionState> sessionStateProvider) {
        assert sessionStateProvider != null;
        this.sessionStateProvider = sessionStateProvider;
    }

    public static MembersInjector<SessionStateHolder> create(Provider<SessionState> sessionStateProvider) {
        return new SessionStateHolderInjector(sessionStateProvider);
    }

    public final void injectMembers(Object object) {
        SessionStateHolder s = (SessionStateHolder) object;
        if (s == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        s.sessionState = this.sessionStateProvider.get();
    }
}
