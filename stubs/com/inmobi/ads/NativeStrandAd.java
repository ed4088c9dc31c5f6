/*
 * Stand-in for InMobi's in-stream native ad (the ad SDK can't be had here): a native ad container
 * that counts the impressions that its tracker saw.
 */
package com.inmobi.ads;

class NativeStrandAd extends NativeAdContainer {
    private int impressions;

    void recordImpression() {
        this.impressions++;
    }

    int getImpressions() {
        return this.impressions;
    }
}
