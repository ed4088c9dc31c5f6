package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's SessionStartDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class SessionStartDispatcher {
    public abstract ApiRequest create(long startTime);
}
