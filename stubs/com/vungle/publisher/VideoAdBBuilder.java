package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's VideoAdBBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class VideoAdBBuilder {
    public Clock clock;
    public DeviceInfo deviceInfo;
    public ExtendedEventItem extendedEventItem;
    public JsonMapItem jsonMapItem;
    public PreferenceStore preferenceStore;
    public ReportTarget reportTarget;
    public RequestContext requestContext;
}
