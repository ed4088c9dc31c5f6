package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdBase2, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdBase2 extends BaseAd {
    public AdContext adContext;
    public ConfigListener configListener;
}
