package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's UnfilledAdDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class UnfilledAdDispatcher {
    public abstract ApiRequest create(long time);
}
