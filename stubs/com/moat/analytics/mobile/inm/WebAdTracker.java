/*
 * Stand-in for Moat's web ad tracker (the viewability SDK can't be had here): it tracks a web
 * view's ad while the view is attached; nothing is reported anywhere.
 */
package com.moat.analytics.mobile.inm;

import android.webkit.WebView;

public class WebAdTracker {
    private final WebView view;

    WebAdTracker(WebView view) {
        this.view = view;
    }

    /** Whether tracking started: the view must be attached to a window. */
    public boolean track() {
        return this.view.isAttachedToWindow();
    }
}
