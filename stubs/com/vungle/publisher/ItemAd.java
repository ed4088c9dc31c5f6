package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ItemAd, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ItemAd extends BaseAd {
    public ItemBuilder builder;
}
