package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's AdControllerListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdControllerListener extends BaseAdListener {
    public Provider<AdController2> adController;
}
