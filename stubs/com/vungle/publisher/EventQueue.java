package com.vungle.publisher;

import dagger.Lazy;
import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's EventQueue, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class EventQueue {
    public Lazy<Clock2> clock;
    public Lazy<EventQueue2> eventQueue2;
    public Provider<Events> events;
    public TrackEventRequestData trackEventRequestData;
}
