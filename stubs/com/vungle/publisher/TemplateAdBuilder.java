package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's TemplateAdBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class TemplateAdBuilder {
    public Clock clock;
    public DeviceInfo deviceInfo;
    public JsonMapItem jsonMapItem;
    public PreferenceStore preferenceStore;
    public ReportTarget reportTarget;
    public RequestContext requestContext;
    public TemplateComponentBuilder templateComponentBuilder;
}
