package com.vungle.publisher;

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
    public javax.inject.Provider<JsBridge> jsBridge;
    public LoaderListener loaderListener;
    public SessionListener sessionListener;
    public javax.inject.Provider<String> string;
    public TrackerListener trackerListener;
}
