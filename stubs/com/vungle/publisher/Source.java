package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's Source, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class Source<A, P extends Source<A, P, E>, E extends Record<P>> {
    public Long startTime;

    public abstract E[] getRecords();
}
