package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ActivityListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ActivityListener extends BaseAdListener {
    public AdContext adContext;
    public EventBus2 eventBus;
}
