package com.inmobi.ads;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.commons.core.telemetry.ErrorEvent;
import com.inmobi.commons.core.telemetry.TelemetryComponent;
import com.inmobi.commons.core.utilities.Logger;

import java.lang.ref.WeakReference;

/**
 * Class to also track an {@link NativeStrandAd} for impressions.
 */

class NativeTrackingAd extends AbstractAdWrapper {
    @NonNull
    private final ImpressionTracker impressionTracker;
    @NonNull
    private final ViewableAd viewableAd;
    @NonNull
    private final WeakReference<Activity> activityRef;
    private static final String LOG_TAG = NativeTrackingAd.class.getSimpleName();

    /**
     * Constructor to initialize {@link NativeStrandAd} with an {@link Activity}.
     *
     * @param activity    The {@link Activity} which holds the ads.
     * @param adWrapper   The {@link NativeStrandAd} being wrapped.
     * @param viewableAd The {@link ViewableAd} which handles rendering the current ad.
     */
    NativeTrackingAd(@NonNull final Activity activity, @NonNull final NativeStrandAd adWrapper,
                     @NonNull final ViewableAd viewableAd) {
        super(adWrapper);
        this.activityRef = new WeakReference<>(activity);
        this.viewableAd = viewableAd;
        this.impressionTracker = new ImpressionTracker();
    }

    /**
     * Pass on an {@link AdEvent} to the currently rendered asset.
     * <p>State of the asset can thus be controlled.
     *
     * @param adEvent Type of event to be sent to the asset
     * @see com.inmobi.ads.ViewableAd.AdEvent
     */
    @Override
    public void onAdEvent(final ViewableAd.AdEvent adEvent) {
        Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Received event : " + adEvent.toString());
        viewableAd.onAdEvent(adEvent);
    }

    /**
     * Start tracking the video view of the wrapped {@link NativeStrandAd} for impressions,
     * then pass the call on to the wrapped {@link ViewableAd}.
     *
     * @param adRequestHandler The {@link AdConfig.AdRequestHandler} passed to the impression tracker.
     * @param trackViews   The views which are to be considered part of an impression.
     * @see #stopTrackingForImpression()
     */
    @Override
    public void startTrackingForImpression(@NonNull final AdConfig.AdRequestHandler adRequestHandler,
                                           @Nullable final View... trackViews) {
        try {
            // The cast throws ClassCastException if the container is not a NativeStrandAd; the
            // catch below logs it and the finally still forwards the call.
            NativeStrandAd nativeStrandAd = (NativeStrandAd) getAdContainer();
            NativeStrandVideoWrapper videoWrapper = (NativeStrandVideoWrapper) nativeStrandAd.getVideoContainerView();
            Activity activity = activityRef.get();
            // The tracker needs a live activity, a video container and an ad that is not
            // destroyed; otherwise impression tracking is skipped silently.
            if (activity != null && videoWrapper != null
                    && !nativeStrandAd.isDestroyed()) {

                NativeStrandVideoView videoView = videoWrapper.getVideoView();
                impressionTracker.startTracking(activity,
                        videoView, nativeStrandAd, adRequestHandler);
            }
        } catch (Exception exception) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Exception in startTrackingForImpression with " +
                    "message : " + exception.getMessage());
            TelemetryComponent.getInstance().submit(new ErrorEvent(exception));
        } finally {
            // Runs in finally so the wrapped ad always starts its own tracking, even when the
            // impression tracker setup failed.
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

    /**
     * Returns the view of the wrapped {@link ViewableAd} and registers it with the impression tracker.
     *
     * @param convertView     View for reuse
     * @param parent          Parent of the view
     * @param isContentStream Passed on to the wrapped ad
     * @return The view
     */
    @Nullable
    @Override
    public View getView(final View convertView,
                        final ViewGroup parent, final boolean isContentStream) {
        Activity activity = activityRef.get();
        // The wrapped ad builds the view first; only a non-null view is registered, and only while
        // the activity is still alive.
        View adView = viewableAd.getView(convertView, parent, isContentStream);
        if (adView != null && activity != null) {
            impressionTracker.trackView(activity, adView, (NativeStrandAd) getAdContainer());
        }
        return adView;
    }

    /**
     * Stop tracking the ad for impressions:
     * <ul>
     *     <li>Remove the impression and visibility trackers</li>
     * </ul>
     *
     * @see #startTrackingForImpression(AdConfig.AdRequestHandler, View...)
     */
    @Override
    public void stopTrackingForImpression() {
        try {
            final Activity activity = activityRef.get();
            NativeStrandAd nativeStrandAd = (NativeStrandAd) getAdContainer();
            // Trackers are keyed on the activity, so nothing can be removed once it has been
            // collected.
            if (!nativeStrandAd.isDestroyed() && null != activity) {
                impressionTracker.stopTracking(activity, nativeStrandAd);
                impressionTracker.stopVisibilityTracking(activity, (NativeAdContainer) nativeStrandAd);
            }
        } catch (Exception exception) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Exception in stopTrackingForImpression with " +
                    "message : " + exception.getMessage());
            TelemetryComponent.getInstance().submit(new ErrorEvent(exception));
        } finally {
            // Always forwarded, even after an exception, so the wrapped ad stops its own tracking.
            viewableAd.stopTrackingForImpression();
        }
    }

    /**
     * Overridden to clean up the following resources:
     * <ul>
     *     <li>Activity reference</li>
     *     <li>ViewableAd reference</li>
     * </ul>
     */
    @Override
    public void destroy() {
        super.destroy();
        // Clearing the weak reference makes later tracking calls see a null activity and skip the
        // tracker.
        activityRef.clear();
        viewableAd.destroy();
    }

}
