package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's FingerprintData, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class FingerprintData {
    public String appId;
    public AdRequestConfigBuilder configBuilder;
    public DeviceInfo deviceInfo;
    public Provider<FingerprintBase> fingerprint;
}
