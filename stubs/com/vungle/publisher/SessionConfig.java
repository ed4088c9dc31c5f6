package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's SessionConfig, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class SessionConfig {
    public AdEventListener adEventListener;
}
