/*
 * Stand-in for Moat's factory (the viewability SDK can't be had here): it makes the trackers.
 */
package com.moat.analytics.mobile.inm;

import android.app.Activity;
import android.webkit.WebView;

public class MoatFactory {
    private MoatFactory() {
    }

    public static MoatFactory create(Activity activity) {
        return new MoatFactory();
    }

    public WebAdTracker createWebAdTracker(WebView view) {
        return new WebAdTracker(view);
    }

    public NativeVideoTracker createNativeVideoTracker(String partnerCode) {
        return new NativeVideoTracker(partnerCode);
    }
}
