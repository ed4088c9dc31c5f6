package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

/**
 * Stand-in for the ad SDK's AdSessionConfig, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdSessionConfig extends RequestBase {
    public AdPayload ad;
    public String appId;
    public PreferenceStore preferenceStore;
    public AdSession session;
    public String sessionId;
    public SettingsStore settingsStore;
    public WrapperFramework wrapperFramework;
}
