package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's Record, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class Record<P> {
    public Object action;
    public Long timestampMillis;
    public String value;
}
