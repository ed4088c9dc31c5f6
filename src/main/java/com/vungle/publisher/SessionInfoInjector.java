/*
 * Sets the deviceInfo field of a SessionInfo to the value of the AppState provider passed to
 * create, fetching it once per injection. ReportTargetInjector fills its own deviceInfo field from
 * an AppState provider in the same way.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionInfoInjector implements MembersInjector<SessionInfo> {
    private final Provider<AppState> appStateProvider;

    private SessionInfoInjector(Provider<AppState> appStateProvider) {
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
    }

    public static MembersInjector<SessionInfo> create(Provider<AppState> appStateProvider) {
        return new SessionInfoInjector( appStateProvider);
    }

    @Override
 public final void injectMembers(SessionInfo instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
instance.deviceInfo = appStateProvider.get();
    }
}
