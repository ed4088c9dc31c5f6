package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdRenderer, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdRenderer extends Ad<AdRenderer, Object, Object, Object> {
    public AdViewListener adViewListener;
    public ConfigListener configListener;
    public AppContext context;
    public AdRendererListener rendererListener;
    public AdContext serviceLocator;
}
