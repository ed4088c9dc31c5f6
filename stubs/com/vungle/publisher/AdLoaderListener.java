package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdLoaderListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdLoaderListener {
    public AdControllerListener adManagerListener;
    public javax.inject.Provider<AdLoader> loader;
}
