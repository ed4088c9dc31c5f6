package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

/**
 * Stand-in for the ad SDK's AdRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdRequestBuilder extends RequestBase {
    public ExtendedAdCBuilder adState;
    public String appId;
    public PreferenceStore preferenceStore;
    public String sessionId;
    public SettingsStore settingsStore;
    public WrapperFramework wrapperFramework;
}
