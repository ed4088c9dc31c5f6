/*
 * Stand-in for InMobi's viewable ad (the ad SDK can't be had here): an ad's view, the events of
 * the ad and the tracking of its impressions.
 */
package com.inmobi.ads;

import android.view.View;
import android.view.ViewGroup;

abstract class ViewableAd {
    enum AdEvent {
        AD_EVENT_VIDEO_PREPARED, AD_EVENT_VIDEO_MUTE, AD_EVENT_VIDEO_UNMUTE, AD_EVENT_ENTER_FULLSCREEN,
        AD_EVENT_EXIT_FULLSCREEN, AD_EVENT_VIDEO_PLAY_COMPLETED, AD_EVENT_CLOSED
    }

    public abstract View getView(View convertView, ViewGroup parent, boolean isContentStream);

    public abstract View getAdView();

    public View getPrimaryView() {
        return getAdView();
    }

    public abstract void onAdEvent(AdEvent adEvent);

    public abstract void startTrackingForImpression(AdConfig.AdRequestHandler adRequestHandler, View... trackViews);

    public abstract void stopTrackingForImpression();

    public void destroy() {
    }
}
