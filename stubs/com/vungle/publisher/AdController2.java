package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdController2, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdController2 extends BaseAd {
    public AdControllerListener adControllerListener;
}
