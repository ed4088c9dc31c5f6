package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's VungleRequest, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class VungleRequest {
    public AdEventListener eventListener;
    public Logger2 logger;
    public Store store;
    public int responseCode;
    public int retries;
    public int failures;
}
