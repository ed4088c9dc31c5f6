package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's Session, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class Session implements Controller {
    public AdEventListener adEventListener;
    public BannerHolder bannerHolder;
    public DeviceInfo deviceInfo;
    public EventBus2 eventBus;
    public HistoryResult historyResult;
    public SessionStateHolder sessionStateHolder;
    public VideoViewHolder videoViewHolder;
}
