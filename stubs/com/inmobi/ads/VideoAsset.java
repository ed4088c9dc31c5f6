/*
 * Stand-in for InMobi's video asset (the ad SDK can't be had here): a video of an ad, where it was
 * fetched from, how long that took and its size.
 */
package com.inmobi.ads;

class VideoAsset {
    private final String url;
    private final long latency;
    private final long size;

    VideoAsset(String url, long latency, long size) {
        this.url = url;
        this.latency = latency;
        this.size = size;
    }

    String getUrl() {
        return this.url;
    }

    long getLatency() {
        return this.latency;
    }

    long getSize() {
        return this.size;
    }
}
