package com.vungle.publisher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the ad SDK's Tracker, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class Tracker {
    public TrackerConfig config;

    public static void setState(AtomicBoolean state, boolean playing) {
        state.set(playing);
    }
}
