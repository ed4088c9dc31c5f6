package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ExtendedAdCBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ExtendedAdCBuilder {
    public Clock clock;
    public DeviceInfo deviceInfo;
    public DisplayComponentBuilder displayComponentBuilder;
    public ExtendedAdCEntryBuilder entryBuilder;
    public JsonMapItem jsonMapItem;
    public PreferenceStore preferenceStore;
    public ReportTarget reportTarget;
    public RequestContext requestContext;
}
