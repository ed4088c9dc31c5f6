package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdView2, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdView2 extends AdView {
    public AppContext context;
    public AdViewListener listener;
}
