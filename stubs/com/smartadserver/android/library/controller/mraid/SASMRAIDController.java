/*
 * Stand-in for Smart AdServer's MRAID controller (the ad SDK can't be had here): what an ad's
 * script asks of its ad view through MRAID. It keeps the ad's state (loading, default, expanded,
 * resized, hidden) and the expand and resize properties that the script set; expand and resize
 * run on the main thread (the first commit's ExpandRunnable and ResizeRunnable), close collapses
 * an expanded or resized ad or hides a shown one, and each state change is told to the script.
 * playVideo opens the ad's video in the player screen.
 */
package com.smartadserver.android.library.controller.mraid;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASPlayerActivity;

import org.json.JSONException;

public class SASMRAIDController {
    private static final String TAG = "SASMRAIDController";

    private final SASAdView adView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SASMRAIDExpandProperties expandProperties = new SASMRAIDExpandProperties();
    private final SASMRAIDOrientationProperties orientationProperties = new SASMRAIDOrientationProperties();
    private final SASMRAIDResizeProperties resizeProperties = new SASMRAIDResizeProperties();
    private String state = SASMRAIDState.LOADING;
    private String pendingState;

    public SASMRAIDController(SASAdView adView) {
        this.adView = adView;
    }

    static SASAdView getAdView(SASMRAIDController controller) {
        return controller.adView;
    }

    static String getState(SASMRAIDController controller) {
        return controller.state;
    }

    static String getLogTag() {
        return TAG;
    }

    /** The properties of the expand's orientation. */
    static SASMRAIDOrientationProperties getExpandProperties(SASMRAIDController controller) {
        return controller.orientationProperties;
    }

    static SASMRAIDResizeProperties getResizeProperties(SASMRAIDController controller) {
        return controller.resizeProperties;
    }

    /** The new state; told to the script now, or when the view is laid out (then pending). */
    static void fireStateChange(SASMRAIDController controller, String state, boolean pending) {
        controller.state = state;
        if (pending) {
            controller.pendingState = state;
            controller.main.post(new FirePendingStateChangeRunnable(controller));
        } else {
            controller.adView.evaluateScript("mraid.fireStateChangeEvent('" + state + "')");
        }
    }

    public void firePendingStateChangeEvent() {
        if (this.pendingState != null) {
            this.adView.evaluateScript("mraid.fireStateChangeEvent('" + this.pendingState + "')");
            this.pendingState = null;
        }
    }

    public void onAdLoaded() {
        fireStateChange(this, SASMRAIDState.DEFAULT, false);
    }

    public String getState() {
        return this.state;
    }

    public String getPlacementType() {
        return this.adView.isInterstitial() ? "interstitial" : "inline";
    }

    public boolean isUseCustomClose() {
        return this.expandProperties.useCustomClose;
    }

    public void setExpandProperties(String json) throws JSONException {
        this.expandProperties.updateFromJSON(json);
    }

    public void setOrientationProperties(String json) throws JSONException {
        this.orientationProperties.updateFromJSON(json);
    }

    public void setResizeProperties(String json) throws JSONException {
        this.resizeProperties.updateFromJSON(json);
    }

    public void expand(String url) {
        this.main.post(new ExpandRunnable(this, url));
    }

    public void resize() {
        if (this.resizeProperties.width < 0 || this.resizeProperties.height < 0) {
            this.adView.evaluateScript("mraid.fireErrorEvent('resize properties are not set', 'resize')");
            return;
        }
        this.main.post(new ResizeRunnable(this, this.resizeProperties.width, this.resizeProperties.height,
                this.resizeProperties.offsetX, this.resizeProperties.offsetY));
    }

    /** Lays a resized ad out again (the screen turned), without telling the script. */
    public void onConfigurationChanged() {
        if (SASMRAIDState.RESIZED.equals(this.state)) {
            this.main.post(new ResizeWithoutEventRunnable(this));
        }
    }

    /** Tells the script of state changes or not, from the main thread. */
    public void setEnableStateChangeEvent(boolean enable) {
        this.main.post(new SetEnableStateChangeEventRunnable(this, enable));
    }

    /** Shows the close button, that the ad can't hide when it failed to load. */
    public void applyCloseButtonVisibility(boolean hasUnrecoverableErrors) {
        this.adView.addCloseArea(new CloseClickListener(this));
    }

    public void close() {
        if (SASMRAIDState.EXPANDED.equals(this.state) || SASMRAIDState.RESIZED.equals(this.state)) {
            this.adView.collapse();
            fireStateChange(this, SASMRAIDState.DEFAULT, false);
        } else if (SASMRAIDState.DEFAULT.equals(this.state)) {
            this.adView.setVisibility(SASAdView.GONE);
            fireStateChange(this, SASMRAIDState.HIDDEN, false);
        }
    }

    /** Opens the video in the player screen, full screen, with its close button. */
    public void playVideo(String url, int width, int height, boolean autoPlay) {
        SASMRAIDVideoConfig config = new SASMRAIDVideoConfig(url, width, height, false, autoPlay, false, true,
                SASMRAIDVideoConfig.START_STYLE_FULLSCREEN, SASMRAIDVideoConfig.STOP_STYLE_EXIT);
        this.adView.getContext().startActivity(new Intent(this.adView.getContext(), SASPlayerActivity.class)
                .putExtra(SASPlayerActivity.INTENT_EXTRA_VIDEO_CONFIG, config)
                .putExtra(SASPlayerActivity.INTENT_EXTRA_IS_CLOSE_BUTTON_VISIBLE, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
