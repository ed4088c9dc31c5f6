package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

/**
 * Stand-in for the ad SDK's InterstitialAdRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class InterstitialAdRequestBuilder extends RequestBase {
    public TemplateAdBuilder adState;
    public String appId;
    public PreferenceStore preferenceStore;
    public String sessionId;
    public SettingsStore settingsStore;
    public WrapperFramework wrapperFramework;
}
