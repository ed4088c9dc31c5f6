/*
 * Fills a Session's seven dependency fields from seven providers. create() builds the injector,
 * and injectMembers calls each provider's get() once, in a fixed order. Unlike
 * ControllerHolderInjector, it stores the resolved values, so every dependency is fixed at
 * injection time.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionInjector implements MembersInjector {

    private final Provider<EventBus2> eventBusProvider;
    /**
     * Supplies the value stored in Session.adEventListener; match providers to fields through the
     * assignments in injectMembers.
     */
    private final Provider<AdEventListener> configProvider;
    private final Provider<HistoryResult> historyResultProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<BannerHolder> bannerHolderProvider;
    private final Provider<SessionStateHolder> sessionStateHolderProvider;
    private final Provider<VideoViewHolder> videoViewHolderProvider;

    private SessionInjector(Provider<EventBus2> eventBusProvider,
                       Provider<AdEventListener> configProvider,
                       Provider<HistoryResult> historyResultProvider,
                       Provider<DeviceInfo> deviceInfoProvider,
                       Provider<BannerHolder> bannerHolderProvider,
                       Provider<SessionStateHolder> sessionStateHolderProvider,
                       Provider<VideoViewHolder> videoViewHolderProvider) {
        // Each assert runs only when assertions are enabled. Without them a null provider is kept
        // and fails with NullPointerException at its get() call in injectMembers.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert historyResultProvider != null;
        this.historyResultProvider = historyResultProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert bannerHolderProvider != null;
        this.bannerHolderProvider = bannerHolderProvider;
        assert sessionStateHolderProvider != null;
        this.sessionStateHolderProvider = sessionStateHolderProvider;
        assert videoViewHolderProvider != null;
        this.videoViewHolderProvider = videoViewHolderProvider;
    }

    /**
     * Public factory for the private constructor. It returns the injector typed as
     * MembersInjector<Session>, although the class implements the raw interface.
     */
    public static MembersInjector<Session> create(Provider<EventBus2> eventBusProvider,
                                                  Provider<AdEventListener> configProvider,
                                                  Provider<HistoryResult> historyResultProvider,
                                                  Provider<DeviceInfo> deviceInfoProvider,
                                                  Provider<BannerHolder> bannerHolderProvider,
                                                  Provider<SessionStateHolder> sessionStateHolderProvider,
                                                  Provider<VideoViewHolder> videoViewHolderProvider) {
        return new SessionInjector(eventBusProvider, configProvider,
                historyResultProvider, deviceInfoProvider, bannerHolderProvider,
                sessionStateHolderProvider, videoViewHolderProvider);
    }

    public final void injectMembers(Object object) {
        // A non-Session argument throws ClassCastException here, before the null check. A null
        // passes the cast and is then rejected with NullPointerException.
        Session s = (Session) object;
        if (s == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are called one at a time. If one throws, the fields assigned before it stay
        // set and the later ones keep their previous values, leaving the Session partly injected.
        s.eventBus = eventBusProvider.get();
        s.adEventListener = configProvider.get();
        s.historyResult = historyResultProvider.get();
        s.deviceInfo = deviceInfoProvider.get();
        s.bannerHolder = bannerHolderProvider.get();
        s.sessionStateHolder = sessionStateHolderProvider.get();
        s.videoViewHolder = videoViewHolderProvider.get();
    }
}
