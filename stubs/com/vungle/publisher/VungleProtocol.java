package com.vungle.publisher;

import dagger.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the ad SDK's VungleProtocol, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class VungleProtocol {
    public AdEventListener adEventListener;
    public Lazy<Cache> cache;
    public ReportAdManager reportAdManager;
    public RequestConfigDispatcher requestConfigDispatcher;
    public SessionEndDispatcher sessionEndDispatcher;
    public SessionStartDispatcher sessionStartDispatcher;
    public StreamingAdDispatcher streamingAdDispatcher;
    public Lazy<TrackInstallDispatcher> trackInstallDispatcher;
    public UnfilledAdDispatcher unfilledAdDispatcher;
    public EventBus2 eventBus;
    public Logger2 logger;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private StreamingAd streamingAd;

    public void reportAd(Ad ad) {
        executor.execute(new VungleProtocol$1(this, ad));
    }

    public void clearStreamingAd() {
        streamingAd = null;
    }

    public void sendSessionEnd(long startTime, long endTime) {
        executor.execute(new VungleProtocol$4(this, startTime, endTime));
    }

    public void sendSessionStart(long startTime) {
        executor.execute(new VungleProtocol$5(this, startTime));
    }

    public void retryTrackInstall(final Install install) {
        executor.schedule(new VungleProtocol$6(this, install), 1, TimeUnit.MINUTES);
    }
}
