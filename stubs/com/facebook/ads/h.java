/*
 * Stand-in for Facebook Audience Network's impression listener (the ad SDK can't be had here): an
 * ad listener that is told each impression too.
 */
package com.facebook.ads;

public interface h extends AdListener {
    void onLoggingImpression(m ad);
}
