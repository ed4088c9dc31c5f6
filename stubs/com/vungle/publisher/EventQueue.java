package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's EventQueue, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class EventQueue {
    public dagger.Lazy<Clock2> clock;
    public dagger.Lazy<EventQueue2> eventQueue2;
    public javax.inject.Provider<Events> events;
    public TrackEventRequestData trackEventRequestData;
}
