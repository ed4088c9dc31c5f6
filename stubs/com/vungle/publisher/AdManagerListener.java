package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's AdManagerListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdManagerListener {
    public AdCallbackListener adCallbackListener;
    public AdLoaderListener adLoaderListener;
    public Provider<AdManager> adManager;
    public AppContext context;
    public EventBus2 eventBus;
    public AdContext serviceLocator;
}
