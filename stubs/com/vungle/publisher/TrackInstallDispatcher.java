package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's TrackInstallDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class TrackInstallDispatcher {
    public abstract ApiRequest create();
}
