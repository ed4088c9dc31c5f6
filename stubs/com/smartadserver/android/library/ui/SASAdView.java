/*
 * Stand-in for Smart AdServer's ad view (the ad SDK can't be had here): a frame that shows an ad's
 * HTML in a web view, with the MRAID controller that the ad's script drives. It expands to the
 * screen or resizes to a size, shows a close button or area, and collapses back to its place.
 */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.smartadserver.android.library.controller.mraid.SASMRAIDController;
import com.smartadserver.android.library.model.SASNativeAdElement;

public class SASAdView extends FrameLayout {
    public final AdWebViewClient mWebViewClient = new AdWebViewClient();
    public final SASCloseButton closeButton;
    private final WebView webView;
    private final SASMRAIDController controller;
    private final boolean interstitial;
    private boolean enableStateChangeEvent = true;
    private SASNativeAdElement currentAdElement;
    private ViewGroup.LayoutParams collapsedParams;

    public SASAdView(Context context, boolean interstitial) {
        super(context);
        this.interstitial = interstitial;
        this.webView = new WebView(context);
        this.webView.setWebViewClient(this.mWebViewClient);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.closeButton = new SASCloseButton(context);
        this.closeButton.setVisibility(GONE);
        addView(this.closeButton);
        this.controller = new SASMRAIDController(this);
    }

    public SASMRAIDController getMRAIDController() {
        return this.controller;
    }

    public boolean isInterstitial() {
        return this.interstitial;
    }

    /** Shows the ad's HTML; its script then drives the controller. */
    public void loadAd(String html, SASNativeAdElement adElement) {
        this.currentAdElement = adElement;
        this.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        this.controller.onAdLoaded();
    }

    public SASNativeAdElement getCurrentAdElement() {
        return this.currentAdElement;
    }

    public boolean isEnableStateChangeEvent() {
        return this.enableStateChangeEvent;
    }

    public void setEnableStateChangeEvent(boolean enable) {
        this.enableStateChangeEvent = enable;
    }

    /** Expands to the screen (a size of -1) or to the size, showing the address if there is one. */
    public void expand(String url, int width, int height, boolean lockOrientation, String forceOrientation) {
        expand(url, width, height, 0, 0, lockOrientation, true, false, forceOrientation, true);
    }

    /** Expands or resizes to the size, at the offset from its place. */
    public void expand(String url, int width, int height, int offsetX, int offsetY, boolean lockOrientation,
                       boolean allowOffscreen, boolean modal, String forceOrientation, boolean fullScreen) {
        if (this.collapsedParams == null) {
            this.collapsedParams = getLayoutParams();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = offsetX;
        params.topMargin = offsetY;
        setLayoutParams(params);
        if (url != null) {
            this.webView.loadUrl(url);
        }
    }

    /** Back to its place, without a close button. */
    public void collapse() {
        if (this.collapsedParams != null) {
            setLayoutParams(this.collapsedParams);
            this.collapsedParams = null;
        }
        this.closeButton.setVisibility(GONE);
        this.closeButton.setOnClickListener(null);
    }

    public boolean isExpanded() {
        return this.collapsedParams != null;
    }

    /** A close button that the listener handles. */
    public void addCloseArea(View.OnClickListener listener) {
        this.closeButton.setOnClickListener(listener);
        this.closeButton.setVisibility(VISIBLE);
        this.closeButton.bringToFront();
    }

    /** Tells the ad's script. */
    public void evaluateScript(String script) {
        this.webView.evaluateJavascript(script, null);
    }

    /** Keeps whether the ad's page failed to load. */
    public static class AdWebViewClient extends WebViewClient {
        private boolean unrecoverableErrors;

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            this.unrecoverableErrors |= request.isForMainFrame();
        }

        public boolean hasUnrecoverableErrors() {
            return this.unrecoverableErrors;
        }
    }
}
