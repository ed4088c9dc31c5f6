package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

/**
 * Stand-in for the ad SDK's LocalAdRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class LocalAdRequestBuilder extends RequestBase {
    public String appId;
    public PreferenceStore preferenceStore;
    public AdRequestDataBuilder requestBuilder;
    public String sessionId;
    public SettingsStore settingsStore;
    public WrapperFramework wrapperFramework;
}
