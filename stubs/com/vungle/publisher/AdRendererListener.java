package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's AdRendererListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdRendererListener {
    public AdManagerListener adManagerListener;
    public Provider<AdRenderer> adRenderer;
    public AdViewListener adViewListener;
    public ClockListener clockListener;
    public ConfigListener configListener;
    public AppContext context;
}
