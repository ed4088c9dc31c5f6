/*
 * Stand-in for InMobi's impression tracker (the ad SDK can't be had here): a native ad's view
 * counts an impression the first time it is drawn with at least half of it on screen.
 */
package com.inmobi.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

class ImpressionTracker {
    private final Map<NativeAdContainer, Tracking> tracked = new HashMap<>();

    void startTracking(Activity activity, View view, NativeStrandAd ad, AdConfig.AdRequestHandler settings) {
        trackView(activity, view, ad);
    }

    void trackView(Activity activity, final View view, final NativeStrandAd ad) {
        stopTracking(activity, ad);
        Tracking tracking = new Tracking(view, ad);
        view.getViewTreeObserver().addOnPreDrawListener(tracking);
        this.tracked.put(ad, tracking);
    }

    void stopTracking(Activity activity, NativeStrandAd ad) {
        Tracking tracking = this.tracked.remove(ad);
        if (tracking != null) {
            tracking.view.getViewTreeObserver().removeOnPreDrawListener(tracking);
        }
    }

    void stopVisibilityTracking(Activity activity, NativeAdContainer ad) {
        this.tracked.remove(ad);
    }

    private static final class Tracking implements ViewTreeObserver.OnPreDrawListener {
        final View view;
        final NativeStrandAd ad;
        boolean counted;

        Tracking(View view, NativeStrandAd ad) {
            this.view = view;
            this.ad = ad;
        }

        @Override
        public boolean onPreDraw() {
            Rect visible = new Rect();
            long area = (long) this.view.getWidth() * this.view.getHeight();
            if (!this.counted && area > 0 && this.view.getGlobalVisibleRect(visible)
                    && 2L * visible.width() * visible.height() >= area) {
                this.counted = true;
                this.ad.recordImpression();
            }
            return true;
        }
    }
}
