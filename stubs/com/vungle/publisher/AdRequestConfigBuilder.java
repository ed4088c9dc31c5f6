package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdRequestConfigBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdRequestConfigBuilder {
    public javax.inject.Provider<AdRequestConfig> config;
}
