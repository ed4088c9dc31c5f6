package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's SectionBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class SectionBuilder extends BaseAdListener {
    public ItemBuilder itemBuilder;
    public Provider<SectionAd> sectionAd;
}
