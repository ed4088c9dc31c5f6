package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's JsBridgeListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class JsBridgeListener extends ActivityListener {
    public AdContext adContext;
    public AdLoaderListener adLoaderListener;
    public AdViewListener adViewListener;
    public CacheConfig cacheConfig;
    public CacheListener cacheListener;
    public Provider<JsBridge> jsBridge;
    public LoaderListener loaderListener;
    public SessionListener sessionListener;
    public Provider<String> string;
    public TrackerListener trackerListener;
}
