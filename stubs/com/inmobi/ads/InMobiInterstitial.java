/*
 * Stand-in for InMobi's interstitial (the ad SDK can't be had here): a placement's full-screen ad,
 * loaded and shown through the placement's controller.
 */
package com.inmobi.ads;

import android.app.Activity;

public final class InMobiInterstitial {
    private final InterstitialAdController controller;

    InMobiInterstitial(Activity activity, long placementId, AdUnit.Listener listener) {
        this.controller = AdInstanceRegistry.getOrCreate(0, activity, placementId, listener);
    }

    void load(AdRequest request) {
        this.controller.load(request);
    }

    void show() {
        this.controller.show(0);
    }
}
