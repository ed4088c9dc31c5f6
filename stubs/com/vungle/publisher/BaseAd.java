package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's BaseAd, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class BaseAd extends Ad<BaseAd, Object, Object, Object> {
    public AppContext appContext;
}
