package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's TrackerConfig, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class TrackerConfig {
    public TrackedAdBuilder trackedAdBuilder;
    public javax.inject.Provider<Tracker> trackerProvider;
}
