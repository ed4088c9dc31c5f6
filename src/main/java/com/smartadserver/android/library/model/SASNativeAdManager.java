package com.smartadserver.android.library.model;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.exception.SASPendingRequestException;
import com.smartadserver.android.library.http.SASHttpRequestManager;
import com.smartadserver.android.library.mediation.SASMediationAdManager;
import com.smartadserver.android.library.provider.http.SASHttpAdElementProvider;
import com.smartadserver.android.library.util.SASUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class allows to request {@link SASNativeAdElement}s to the Smart AdServer.
 */
public class SASNativeAdManager {

    private SASHttpAdElementProvider adElementProvider;

    private Context context;

    private Location geoLocation;

    private SASNativeAdPlacement placementConfig;

    private Object handlerLock = new Object();

    private Handler mDedicatedHandler;

    private HandlerThread mDedicatedThread;
    public SASHttpRequestManager mHttpRequestManager;

    /**
     * Boolean used to check if a call to requestNativeAd has already been done (i.e. not synchronous)
     */
    boolean pendingAdRequest;

    // ---------------------------------------------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------------------------------------------

    /**
     * Build a SASNativeAdManager with the given context and placement
     * @param context the context used
     * @param placementConfig the {@link SASNativeAdPlacement} to link with manager.
     */
    public SASNativeAdManager(Context context, SASNativeAdPlacement placementConfig)
    {
        // Only the constructor runs here; its result is not kept.
        new SASUtil();

        // Checked before any thread is started, so a rejected call leaves no thread running.
        if (placementConfig == null)
        {
            throw new IllegalArgumentException("placement config can not be null");
        }

        // init context
        this.context = context;

        // init providers
        this.adElementProvider = new SASHttpAdElementProvider(context);

        // Get the SASHttpRequestManager instance
        this.mHttpRequestManager = SASHttpRequestManager.getInstance(context.getApplicationContext());

        // init background thread for network calls & co
        mDedicatedThread = new HandlerThread("SASNativeAdManagerHandlerThread-" + System.identityHashCode(this));
        // The thread must be started before its looper is requested, otherwise getLooper has no
        // looper to return.
        mDedicatedThread.start();

        mDedicatedHandler = new Handler(mDedicatedThread.getLooper());

        this.placementConfig = placementConfig;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Getters / Setters
    // ----------------------------------------------------------------------------------------------------------------

    /**
     * Get current location. Will return null if none.
     *
     * @return the current location.
     */
    public Location getLocation()
    {
        // A copy is returned so callers cannot change the stored location.
        if (geoLocation != null)
        {
            return new Location(geoLocation);
        }
        return null;
    }

    /**
     * Call this method when the UI is not used anymore in order to make sure all resources linked to this instance are actually dismissed.
     */
    public void onDestroy()
    {

        if (adElementProvider != null)
        {
            adElementProvider.attachToContext(null);
        }

        // Shares the lock with requestNativeAd so a request cannot post to a thread being quit.
        synchronized (handlerLock)
        {
            if (mDedicatedThread != null)
            {
                // Quitting drops queued tasks that have not yet run, so their handlers are never
                // called.
                mDedicatedThread.quit();
                mDedicatedHandler = null;
                mDedicatedThread = null;
            }
        }
    }

    /**
     * Request a SASNativeAdElement to the Smart AdServer.
     *
     * @param handler this handler will be called with the SASNativeAdElement or with an exception if it fails.
     * @param timeOutInMillis the maximum allowed time to fetch an ad.
     */
    public void requestNativeAd(final NativeAdResponseHandler handler, final int timeOutInMillis)
    {
        // The deadline is fixed before any work so that mediation later gets only what is left of
        // the caller's budget; e.g. a 3000 ms timeout with 1200 ms spent on the ad call leaves
        // 1800 ms for mediation.
        final long requestTimeoutLimitTS = System.currentTimeMillis() + timeOutInMillis;

        // check that previous request is not pending.
        // Calling this method multiple times synchronously will result in returning only first ad request answer
        if (pendingAdRequest)
        {
            if (handler != null)
            {
                handler.nativeAdLoadingFailed(new SASPendingRequestException("An ad request is currently pending on this SASNativeAdManager"));
            }
            return;
        }

        // wrap handler to control if an ad request is pending or not
        final NativeAdResponseHandler proxyHandler = new NativeAdResponseHandler()
        {

            @Override
            public void nativeAdLoadingCompleted(final SASNativeAdElement nativeAdElement)
            {
                // Mediation management
                // For some ads mediation is involved
                if (nativeAdElement.getCandidateMediationAds() != null)
                {
                    // This can be zero or negative once the deadline has passed; the value is
                    // passed on unchanged.
                    long remainingTime = requestTimeoutLimitTS - System.currentTimeMillis();
                    SASMediationAdManager mediationManager = new SASMediationAdManager(context, null) {
                        // Held weakly so the mediation manager does not keep the ad element alive
                        // after the caller drops it.
                        WeakReference<SASNativeAdElement> localNativeAdElement = new WeakReference<SASNativeAdElement>(nativeAdElement);
                        @Override
                        protected void onAdClick() {
                            if (localNativeAdElement.get() != null)
                                localNativeAdElement.get().triggerClickCount();
                        }
                    };
                    SASMediationAdElement mediationAd = mediationManager.fetchAd(nativeAdElement.getCandidateMediationAds(), remainingTime);
                    if (mediationAd == null)
                    {
                        // Routed through the proxy's own failure path so the pending flag is
                        // cleared as well.
                        nativeAdLoadingFailed(new SASNoAdToDeliverException(" No native mediation ad available. Details: " + mediationManager.getMediationErrors()));
                        return;
                    }
                    else
                    {
                        nativeAdElement.setSelectedMediationAd(mediationAd);
                    }
                }

                // ad request no longer pending
                pendingAdRequest = false;

                // Unlike the pending-request rejection, this and the failure forward assume a
                // non-null handler.
                handler.nativeAdLoadingCompleted(nativeAdElement);
            }

            @Override
            public void nativeAdLoadingFailed(Exception exception)
            {
                // ad request no longer pending
                pendingAdRequest = false;

                handler.nativeAdLoadingFailed(exception);
            }
        };

        // ad request is now pending
        pendingAdRequest = true;

        // trigger ad request in hander
        synchronized (handlerLock)
        {
            // After onDestroy the handler is null and nothing is posted, so the pending flag stays
            // set and later calls on this instance are rejected.
            if (mDedicatedHandler != null)
            {
                mDedicatedHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // set fallback base URL if there's none.
                        String baseUrl = "https://mobile.smartadserver.com";
                        // An empty base URL counts the same as a null one and falls back to the
                        // default.
                        if (placementConfig.baseUrl != null && placementConfig.baseUrl.length() > 0)
                        {
                            baseUrl = placementConfig.baseUrl;
                        }

                        // check latest geolocation
                        Location currentLocation = geoLocation;

                        // if null, check if an automatic geolocation is available from the user device.
                        if (currentLocation == null) {
                            currentLocation = SASUtil.getAutomaticLocation(context);
                        }

                        // retrieve lat & long
                        JSONObject locationJSONObject = null;
                        if (currentLocation != null) {
                            try {
                                // The JSON object is sent only when a location exists; otherwise
                                // null is passed to the provider.
                                locationJSONObject = new JSONObject();
                                locationJSONObject.put("longitude", currentLocation.getLongitude());
                                locationJSONObject.put("latitude", currentLocation.getLatitude());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // load the native ad
                        adElementProvider.loadNativeAd(baseUrl, placementConfig.siteId, placementConfig.pageId, placementConfig.formatId, placementConfig.target, proxyHandler, timeOutInMillis, locationJSONObject);
                    }
                });
            }
        }
    }

    /**
     * Set the location of the device running this SAS instance.
     *
     * @param location the location to set.
     */
    public void setLocation(Location location)
    {
        if (location != null)
        {
            // Stored as a copy so later changes to the caller's object have no effect; null clears
            // any set location.
            geoLocation = new Location(location);
        }
        else
        {
            geoLocation = null;
        }
    }

    /**
     * Interface describing methods that must be implemented to handle native ad element loading states
     */
    public interface NativeAdResponseHandler
    {
        /**
         * Called when the ad element loading has successfully completed
         *
         * @param nativeAdElement is the provided ad element.
         *
         */
        void nativeAdLoadingCompleted(SASNativeAdElement nativeAdElement);


        /**
         * Called when the ad element loading has failed
         *
         * @param e Exception raised during ad loading.
         *
         */
        void nativeAdLoadingFailed(Exception e);
    }

}
