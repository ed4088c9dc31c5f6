package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's FingerprintData, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class FingerprintData {
    public String appId;
    public AdRequestConfigBuilder configBuilder;
    public DeviceInfo deviceInfo;
    public javax.inject.Provider<FingerprintBase> fingerprint;
}
