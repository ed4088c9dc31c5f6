package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's Ad, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class Ad<T0, T1, T2, T3> {
    public String url;
    protected Event event;
    protected Integer adIdentifier;

    public Event getEvent() {
        return event;
    }

    public Object getAdIdentifier() {
        return adIdentifier;
    }
}
