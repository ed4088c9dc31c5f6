/*
 * Stand-in for Facebook Audience Network's ad listener (the ad SDK can't be had here): what a
 * native ad tells the app.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(m ad, AdError error);

    void onAdLoaded(m ad);

    void onAdClicked(m ad);
}
