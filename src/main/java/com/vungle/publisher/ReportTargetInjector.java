/*
 * Fills six fields of a ReportTarget, one from each provider passed to create: the Android
 * Context, AdConfig, AppState, SessionInfo, EventQueue and PreferenceStore. Each provider's get is
 * called once per injection, in the order the fields are assigned. Whether two targets share an
 * object depends on how each provider is scoped.
 */
package com.vungle.publisher;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportTargetInjector implements MembersInjector<ReportTarget> {
    private final Provider<Context> contextProvider;
    private final Provider<AdConfig> adConfigProvider;
    private final Provider<AppState> appStateProvider;
    private final Provider<SessionInfo> infoProvider;
    private final Provider<EventQueue> eventQueueProvider;
    private final Provider<PreferenceStore> preferenceProvider;

    /**
     * Each provider is checked with an assert before it is stored, which only runs when assertions
     * are enabled.
     */
    private ReportTargetInjector(Provider<Context> contextProvider, Provider<AdConfig> adConfigProvider, Provider<AppState> appStateProvider, Provider<SessionInfo> infoProvider, Provider<EventQueue> eventQueueProvider, Provider<PreferenceStore> preferenceProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert adConfigProvider != null;
        this.adConfigProvider = adConfigProvider;
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
        assert infoProvider != null;
        this.infoProvider = infoProvider;
        assert eventQueueProvider != null;
        this.eventQueueProvider = eventQueueProvider;
        assert preferenceProvider != null;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<ReportTarget> create(Provider<Context> contextProvider, Provider<AdConfig> adConfigProvider, Provider<AppState> appStateProvider, Provider<SessionInfo> infoProvider, Provider<EventQueue> eventQueueProvider, Provider<PreferenceStore> preferenceProvider) {
        return new ReportTargetInjector( contextProvider,  adConfigProvider,  appStateProvider,  infoProvider,  eventQueueProvider,  preferenceProvider);
    }

    @Override
 public final void injectMembers(ReportTarget instance) {
        // A null target throws before any provider is called, so no provider work is done for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
instance.context = contextProvider.get();
instance.adConfig = adConfigProvider.get();
// The deviceInfo field is filled from the AppState provider.
instance.deviceInfo = appStateProvider.get();
instance.sessionInfo = infoProvider.get();
instance.eventQueue = eventQueueProvider.get();
instance.preferenceStore = preferenceProvider.get();
    }
}
