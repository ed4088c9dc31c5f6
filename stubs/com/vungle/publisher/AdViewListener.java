package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's AdViewListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdViewListener {
    public AppContext context;
    public AdPresenterListener presenterListener;
    public AdLoaderListener adLoaderListener;
    public Provider<? extends AdView> adView;
}
