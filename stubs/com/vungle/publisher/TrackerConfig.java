package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's TrackerConfig, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class TrackerConfig {
    public TrackedAdBuilder trackedAdBuilder;
    public Provider<Tracker> trackerProvider;
}
