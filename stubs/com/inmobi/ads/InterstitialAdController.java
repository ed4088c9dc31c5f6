/*
 * Stand-in for InMobi's interstitial controller (the ad SDK can't be had here): one per placement
 * (AdInstanceRegistry, the first commit's, keeps them). It loads an ad through the request handler
 * (AdRequestHandler, the first commit's), keeps the ad that came, and shows it through
 * InterstitialShowTask (the first commit's) when it is ready; its listeners hear how it went.
 */
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class InterstitialAdController extends AdUnit implements AdRequestHandler.AdLoadListener {
    static final int STATE_CREATED = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_READY = 2;
    static final int STATE_SHOWING = 3;

    private final int requestType;
    private final long placementId;
    private final String keywords;
    private final Map<Integer, WeakReference<AdUnit.Listener>> listeners = new HashMap<>();
    private final AdRequestHandler requestHandler = new AdRequestHandler(this);
    private Context context;
    private AdUnit.Listener listener;
    private int state = STATE_CREATED;
    private Ad currentAd;

    InterstitialAdController(int requestType, Context context, long placementId, AdUnit.Listener listener, String keywords) {
        this.requestType = requestType;
        this.context = context;
        this.placementId = placementId;
        this.keywords = keywords;
        setListener(listener);
    }

    void setActivity(Activity activity) {
        this.context = activity;
    }

    void setContext(Context context) {
        this.context = context;
    }

    void setListener(AdUnit.Listener listener) {
        this.listener = listener;
        if (listener != null) {
            this.listeners.put(this.requestType, new WeakReference<>(listener));
        }
    }

    Map<Integer, WeakReference<AdUnit.Listener>> getListeners() {
        return this.listeners;
    }

    Ad getCurrentAd() {
        return this.currentAd;
    }

    /** Asks for an interstitial ad of the placement, from the cache or the server. */
    void load(AdRequest request) {
        request.setPlacementId(this.placementId);
        request.setAdType("int");
        request.setKeywords(this.keywords);
        this.state = STATE_LOADING;
        try {
            this.requestHandler.loadAd(request);
        } catch (ShowAdException.owner e) {
            this.state = STATE_CREATED;
            onAdRequestFailed(this.placementId, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT));
        }
    }

    /** Shows the ad that is ready, off the main thread first. */
    void show(int position) {
        new Thread(new InterstitialShowTask(this, position), "InterstitialShow").start();
    }

    static boolean canShowAd(InterstitialAdController controller, boolean ignoreState) throws ShowAdException, AdStateException {
        if (!ignoreState && controller.state != STATE_READY) {
            throw new AdStateException(controller, "Ad is not ready to be shown (state " + controller.state + ")");
        }
        if (controller.currentAd == null) {
            throw new ShowAdException(controller, "No ad to show");
        }
        return true;
    }

    /** Runs the task for the ad on the looper's thread. */
    void executeTask(int position, Ad ad, Runnable task, Looper looper) {
        new Handler(looper).post(task);
    }

    static void showAd(InterstitialAdController controller, int position) {
        controller.state = STATE_SHOWING;
        if (controller.listener != null) {
            controller.listener.onAdDisplayed(controller);
        }
    }

    static void onShowAdFailed(InterstitialAdController controller) {
        if (controller.listener != null) {
            controller.listener.onAdDisplayFailed(controller);
        }
    }

    @Override
    public void onAdAvailable(long placementId, boolean available) {
        if (!available && this.listener != null) {
            this.state = STATE_CREATED;
            this.listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
        }
    }

    @Override
    public void onAdReady(long placementId, Ad ad) {
        this.currentAd = ad;
        this.state = STATE_READY;
        if (this.listener != null) {
            this.listener.onAdLoadSucceeded(this);
        }
    }

    @Override
    public void onCachedAdAvailable(long placementId, boolean available, Ad ad, long timestamp) {
        if (available) {
            onAdReady(placementId, ad);
        }
    }

    @Override
    public void trackEvent(String category, String type, Map<String, Object> params) {
        com.inmobi.commons.core.utilities.Logger.log(com.inmobi.commons.core.utilities.Logger.InternalLogLevel.INTERNAL,
                "InterstitialAdController", category + "/" + type + " " + params);
    }

    @Override
    public void onAdRequestFailed(long placementId, InMobiAdRequestStatus status) {
        this.state = STATE_CREATED;
        if (this.listener != null) {
            this.listener.onAdLoadFailed(this, status);
        }
    }
}
