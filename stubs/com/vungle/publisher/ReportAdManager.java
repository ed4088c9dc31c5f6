package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's ReportAdManager, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ReportAdManager {
    public Provider<AdTracker> adTracker;
    public ReportAdDispatcher dispatcher;

    public ApiRequest create(Ad ad) {
        return dispatcher.create(ad);
    }
    public Events events;
}
