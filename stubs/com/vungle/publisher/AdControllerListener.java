package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdControllerListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdControllerListener extends BaseAdListener {
    public javax.inject.Provider<AdController2> adController;
}
