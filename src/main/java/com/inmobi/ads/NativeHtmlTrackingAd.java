package com.inmobi.ads;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.inmobi.commons.core.utilities.Logger;
import com.moat.analytics.mobile.inm.MoatFactory;
import com.moat.analytics.mobile.inm.WebAdTracker;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * A wrapper for HTML ads which also starts Moat web ad tracking in
 * {@code startTrackingForImpression()}.
 */

public class NativeHtmlTrackingAd extends AbstractAdWrapper {
    @NonNull
    private final ViewableAd viewableAd;
    @NonNull
    private final WeakReference<Activity> activityRef;
    @NonNull
    private final Map<String, Object> params;
    private WebAdTracker webAdTracker;

    private static final String LOG_TAG = NativeHtmlTrackingAd.class.getSimpleName();

    /**
     * Default constructor to initialize the ad wrapper with an
     * {@link Activity}.
     *
     * @param activity The {@link Activity} which holds the ads.
     * @param viewableAd The {@link ViewableAd} which handles rendering the current ad.
     * @param params The Moat params.
     */
    public NativeHtmlTrackingAd(@NonNull final Activity activity,
                                @NonNull final ViewableAd viewableAd,
                                @NonNull final Map<String, Object> params) {
        this.activityRef = new WeakReference<>(activity);
        this.viewableAd = viewableAd;
        this.params = params;
    }

    /**
     * Returns the primary view for this ad.
     *
     * @return The view
     */
    @Nullable
    @Override
    public View getPrimaryView() {
        return viewableAd.getPrimaryView();
    }

    /**
     * Returns the view of the wrapped {@link ViewableAd}.
     *
     * @param oldView             View for reuse
     * @param parent              Parent of the view
     * @param isContentStream     Passed on to the wrapped ad
     * @return The view
     */
    @Nullable
    @Override
    public View getView(final View oldView, final ViewGroup parent, final boolean isContentStream) {
        return viewableAd.getView(oldView, parent, isContentStream);
    }

    /**
     * Pass on an {@link AdEvent} to the currently rendered asset.
     * <p>State of the asset can thus be controlled.
     *
     * @param adEvent Type of event to be sent to the asset
     * @see AdEvent
     */
    @Override
    public void onAdEvent(final ViewableAd.AdEvent adEvent) {
        viewableAd.onAdEvent(adEvent);
    }

    /**
     * Start Moat tracking of the ad's web view when enabled, then pass the call on to the
     * wrapped {@link ViewableAd}.
     *
     * @param adRequestHandler The {@link AdConfig.AdRequestHandler} which tells whether tracking is enabled.
     * @param trackViews   The views which are to be considered part of an impression.
     * @see AbstractAdWrapper#stopTrackingForImpression()
     */
    @Override
    public void startTrackingForImpression(@NonNull final AdConfig.AdRequestHandler adRequestHandler,
                                           @Nullable final View... trackViews) {
        try {
            final View adView = getAdView();
            // Without an ad view there is nothing for Moat to track; the finally still forwards
            // the call.
            if (adView == null) {
                return;
            }
            Activity activity = activityRef.get();
            // Unboxing params.get("enabled") throws if the key is missing; the catch swallows it
            // and tracking is skipped.
            if (adRequestHandler.isTrackingEnabled()
                    && null != activity
                    && (Boolean) params.get("enabled")) {

                // The tracker is created once and reused on later calls, so repeated starts do not
                // build new trackers.
                if (null == webAdTracker) {
                    MoatFactory moatFactory = MoatFactory.create(activity);
                    // The cast assumes the ad view is a WebView; any other view throws and is only
                    // logged.
                    webAdTracker = moatFactory.createWebAdTracker((WebView) adView);
                }

                boolean moatInitResult = webAdTracker.track();
                Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Moat init result for HTML : " + moatInitResult);
            }
        } catch (Exception exception) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Exception in startTrackingForImpression with message : " + exception.getMessage());
        } finally {
            // Always forwarded so the wrapped ad tracks impressions even if Moat setup failed.
            viewableAd.startTrackingForImpression(adRequestHandler, trackViews);
        }
    }

    /**
     * Returns the displayable view for this ad.
     *
     * @return The view
     */
    @Nullable
    @Override
    public View getAdView() {
        return viewableAd.getAdView();
    }

    @Override
    public void stopTrackingForImpression() {
        viewableAd.stopTrackingForImpression();
    }

    @Override
    public void destroy() {
        // Dropped before the wrapped ad is destroyed so no later call reuses the old tracker.
        webAdTracker = null;
        activityRef.clear();
        super.destroy();
        viewableAd.destroy();
    }
}
