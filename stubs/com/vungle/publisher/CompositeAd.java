package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's CompositeAd, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class CompositeAd extends AdBase2 {
    public CompositeBuilder builder;
    public SectionBuilder sectionBuilder;
}
