package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdRendererListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdRendererListener {
    public AdManagerListener adManagerListener;
    public javax.inject.Provider<AdRenderer> adRenderer;
    public AdViewListener adViewListener;
    public ClockListener clockListener;
    public ConfigListener configListener;
    public AppContext context;
}
