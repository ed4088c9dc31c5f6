/*
 * Stand-in for InMobi's ad wrapper (the ad SDK can't be had here): a viewable ad that wraps the
 * container of a native ad, if any.
 */
package com.inmobi.ads;

abstract class AbstractAdWrapper extends ViewableAd {
    private NativeAdContainer adContainer;

    AbstractAdWrapper() {
    }

    AbstractAdWrapper(NativeAdContainer adContainer) {
        this.adContainer = adContainer;
    }

    NativeAdContainer getAdContainer() {
        return this.adContainer;
    }

    @Override
    public void destroy() {
        this.adContainer = null;
    }
}
