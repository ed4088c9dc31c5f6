package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's AdUnit, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdUnit extends VungleRequest {
    public AdBuilder adBuilder;
    public Clock clock;
    public Provider<AdContainer> container;
    public EventBus2 eventBus;
}
