package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's SessionEndDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class SessionEndDispatcher {
    public abstract ApiRequest create(long startTime, long endTime);
}
