/*
 * Stand-in for Facebook Audience Network's native ad view type (the ad SDK can't be had here): the
 * template of a native ad's view, by its number.
 */
package com.facebook.ads;

public final class NativeAdViewType {
    private final int type;

    public NativeAdViewType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
