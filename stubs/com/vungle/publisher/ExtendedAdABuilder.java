package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ExtendedAdABuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ExtendedAdABuilder {
    public Clock clock;
    public DeviceInfo deviceInfo;
    public ExtendedAdAEntryBuilder entryBuilder;
    public JsonMapItem extraJsonMapItem;
    public JsonMapItem jsonMapItem;
    public PreferenceStore preferenceStore;
    public ReportTarget reportTarget;
    public RequestContext requestContext;
}
