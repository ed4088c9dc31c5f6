package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's DataDetail, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class DataDetail {
    public AdEventListener adEventListener;
    public AdEventListener eventListener;
    public Logger2 logger;
    public Store store;
}
