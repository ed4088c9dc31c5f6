/*
 * Stand-in for Smart AdServer's native video ad (the ad SDK can't be had here): a native ad that
 * plays a video.
 */
package com.smartadserver.android.library.model;

public class SASNativeVideoAdElement extends SASNativeAdElement {
    private final String videoUrl;

    public SASNativeVideoAdElement(String title, String videoUrl) {
        super(title, null);
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }
}
