package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdView3, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdView3 extends AdView {
    public AdViewListener adViewListener;
}
