package com.inmobi.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.commons.core.telemetry.ErrorEvent;
import com.inmobi.commons.core.telemetry.TelemetryComponent;
import com.inmobi.commons.core.utilities.Logger;
import com.moat.analytics.mobile.inm.MoatAdEvent;
import com.moat.analytics.mobile.inm.MoatAdEventType;
import com.moat.analytics.mobile.inm.MoatFactory;
import com.moat.analytics.mobile.inm.NativeVideoTracker;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONArray;

/**
 * A wrapper for video ads which also runs Moat native video tracking.
 */

class NativeVideoTrackingAd extends AbstractAdWrapper {
    @NonNull
    private ViewableAd viewableAd;
    @NonNull
    private final WeakReference<Activity> activityRef;
    @NonNull
    private Map<String, Object> clientParams;
    private MediaPlayer mediaPlayer;
    private NativeVideoTracker videoTracker;
    private static final String LOG_TAG = NativeVideoTrackingAd.class.getSimpleName();

    /**
     * Default constructor to initialize the ad wrapper with an
     * {@link Activity}.
     *
     * @param activity       The activity which holds the ads.
     * @param viewableAd     The {@link ViewableAd} which handles rendering the current
     *                       ad.
     * @param adWrapper      The {@link NativeStrandAd} being wrapped.
     * @param clientParams   The client params for the Moat SDK.
     */

    NativeVideoTrackingAd(@NonNull final Activity activity,
                          @NonNull final ViewableAd viewableAd,
                          @NonNull NativeStrandAd adWrapper,
                          @NonNull final Map<String, Object> clientParams) {
        super(adWrapper);
        this.activityRef = new WeakReference<>(activity);
        this.viewableAd = viewableAd;
        this.clientParams = clientParams;
    }

    /**
     * Starts Moat tracking of the video's media player.
     */
    private void startVideoTracking() {
        // Runs only once a tracker exists, which startTrackingForImpression creates; without a
        // video container nothing is tracked.
        NativeStrandVideoWrapper videoWrapper = (NativeStrandVideoWrapper) getAdContainer().getVideoContainerView();
        if (videoWrapper != null && videoTracker != null) {
            NativeStrandVideoView nativeStrandVideoView = videoWrapper.getVideoView();
            // Kept in a field because volume-change events read its current position later.
            mediaPlayer = nativeStrandVideoView.getMediaPlayer();

            boolean continueTracking = videoTracker.trackVideoAd(buildMoatParams(), mediaPlayer, nativeStrandVideoView);
            Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Moat init result for Video : " + continueTracking);
        }
    }

    /**
     * Builds the Moat Params map required by moat's NativeVideoTracker.
     *
     * @return The Moat params built from the client levels and slicers
     */
    private Map<String, String> buildMoatParams() {
        // Maps the JSON arrays under clientLevels and clientSlicers to Moat params with the
        // "level" and "slicer" key prefixes.
        return AdUnit.MoatParams.build("level", "slicer",
                (JSONArray) clientParams.get("clientLevels"), (JSONArray) clientParams.get("clientSlicers"));
    }

    /**
     * Returns the view of the wrapped {@link ViewableAd}.
     *
     * @param convertView View for reuse
     * @param parent      Parent of the view
     * @param recycle     Passed on to the wrapped ad
     * @return The view
     */
    @Nullable
    @Override
    public View getView(final View convertView,
                        final ViewGroup parent, final boolean recycle) {
         return viewableAd.getView(convertView, parent, recycle);
    }

    /**
     * Pass on an {@link AdEvent} to the currently rendered asset.
     * <p> State of the asset can thus be controlled.
     *
     * @param adEvent Type of event to be sent to the asset
     * @see AdEvent
     */
    @Override
    public void onAdEvent(final ViewableAd.AdEvent adEvent) {
        try {

            // Events arriving before a tracker was created are only forwarded, not reported to
            // Moat.
            if (videoTracker != null) {
                Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Received event : " + adEvent.toString() + " for VideoTracker(" + videoTracker.hashCode() + ")");

                switch (adEvent) {

                    case AD_EVENT_VIDEO_PREPARED:
                        // The media player exists only once the video is prepared, so Moat
                        // tracking starts here rather than in startTrackingForImpression.
                        startVideoTracking();
                        break;

                    case AD_EVENT_VIDEO_MUTE:
                    case AD_EVENT_VIDEO_UNMUTE:
                        // Uses the media player saved at prepare time; a mute before prepare
                        // throws on the null player and is caught below.
                        videoTracker.dispatchEvent(new MoatAdEvent(
                                MoatAdEventType.AD_EVT_VOLUME_CHANGE,
                                mediaPlayer.getCurrentPosition(),
                                adEvent == ViewableAd.AdEvent.AD_EVENT_VIDEO_UNMUTE ? 1.0 : 0.0
                        ));
                        break;

                    case AD_EVENT_ENTER_FULLSCREEN:
                        videoTracker.dispatchEvent(new MoatAdEvent(
                                MoatAdEventType.AD_EVT_ENTER_FULLSCREEN));
                        break;

                    case AD_EVENT_EXIT_FULLSCREEN:
                        videoTracker.dispatchEvent(new MoatAdEvent(
                                MoatAdEventType.AD_EVT_EXIT_FULLSCREEN));
                        break;

                    case AD_EVENT_VIDEO_PLAY_COMPLETED:
                    // Closing the ad is reported to Moat as a completion, the same as a finished
                    // video.
                    case AD_EVENT_CLOSED:
                        videoTracker.dispatchEvent(new MoatAdEvent(
                                MoatAdEventType.AD_EVT_COMPLETE));
                        break;

                    default:
                        break;

                }
            }
        } catch (Exception exception) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Exception in onAdEvent with message : " + exception.getMessage());
            TelemetryComponent.getInstance().submit(new ErrorEvent(exception));
        } finally {
            // The event always reaches the wrapped ad, whatever happened with Moat.
            viewableAd.onAdEvent(adEvent);
        }
    }

    /**
     * Create the Moat video tracker when enabled, then pass the call on to the
     * wrapped {@link ViewableAd}.
     *
     * @param adRequestHandler The {@link AdConfig.AdRequestHandler} which tells whether tracking is enabled.
     * @param trackViews The views which are to be considered part of an impression.
     * @see AbstractAdWrapper#stopTrackingForImpression()
     */
    @Override
    public void startTrackingForImpression(@NonNull final AdConfig.AdRequestHandler adRequestHandler,
                                           @Nullable final View... trackViews) {
        try {
            Activity activity = activityRef.get();
            // Tracking needs a live activity, a NativeStrandAd container, tracking enabled by the
            // handler and the "enabled" client param set.
            if (null != activity
                    && getAdContainer() instanceof NativeStrandAd
                    && adRequestHandler.isTrackingEnabled()
                    && (Boolean) clientParams.get("enabled")) {

                // Only the tracker is created here; it is bound to the media player when
                // AD_EVENT_VIDEO_PREPARED arrives.
                if (null == videoTracker) {
                    MoatFactory moatFactory = MoatFactory.create(activity);
                    videoTracker = moatFactory.createNativeVideoTracker((String) clientParams.get("partnerCode"));
                }
            }
        } catch (Exception exception) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, LOG_TAG, "Exception in startTrackingForImpression with message : " + exception.getMessage());
            TelemetryComponent.getInstance().submit(new ErrorEvent(exception));
        } finally {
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
        // Cleared so events after destroy are no longer sent to Moat.
        videoTracker = null;
        activityRef.clear();
        super.destroy();
        viewableAd.destroy();
    }
}
