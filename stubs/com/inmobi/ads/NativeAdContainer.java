/*
 * Stand-in for InMobi's native ad container (the ad SDK can't be had here): a native ad's views,
 * among them its video's, until it is destroyed.
 */
package com.inmobi.ads;

import android.view.View;

class NativeAdContainer {
    private View videoContainerView;
    private boolean destroyed;

    View getVideoContainerView() {
        return this.videoContainerView;
    }

    boolean isDestroyed() {
        return this.destroyed;
    }

    void destroy() {
        this.destroyed = true;
        this.videoContainerView = null;
    }
}
