package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdBaseListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdBaseListener extends BaseAdListener {
    public ClockListener clockListener;
    public ConfigListener configListener;
}
