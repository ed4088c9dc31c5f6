/*
 * Stand-in for Facebook Audience Network's native ad (the ad SDK can't be had here), with what its
 * first-commit pieces (m$1 to m$f) reach. loadAd starts the ad's controller with m$1 as its
 * listener; the controller asks the network, which serves no ad here, so the load fails with "no
 * fill" through m$1 to the app's listener. A loaded ad (a network's adapter) would have its media
 * cached and the SDK's broadcasts heard (m$e).
 */
package com.facebook.ads;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdControllerHandler;
import unnamed.AdControllerListener;
import unnamed.AdapterError;
import unnamed.AdapterEventListener;
import unnamed.CacheCallback;
import unnamed.ImpressionTracker;
import unnamed.NativeAdAdapter;
import unnamed.TouchTracker;

public class m {
    NativeAdAdapter b;
    private final Context context;
    private final String placementId;
    private final Controller controller = new Controller();
    private final MediaCache mediaCache = new MediaCache();
    private final TouchTracker touchTracker = new TouchTracker();
    private final ImpressionTimer impressionTimer = new ImpressionTimer();
    private final Map<String, String> extras = new HashMap<>();
    private ImpressionTracker impressionTracker;
    private AdListener adListener;
    private h impressionListener;
    private AdapterEventListener childListener;
    private View.OnTouchListener touchListener;
    private NativeAdViewType viewType;
    private View adView;
    private m$e receiver;
    private long loadStart;
    private boolean loaded;

    public m(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
        this.impressionListener = listener instanceof h ? (h) listener : null;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        this.touchListener = listener;
    }

    /** Loads the ad, with the media of the types cached. */
    public void loadAd(EnumSet<m$b> mediaTypes) {
        this.loadStart = System.currentTimeMillis();
        this.controller.handler = new m$4(this);
        this.controller.load(new m$1(this, mediaTypes));
    }

    public void unregisterView() {
        if (this.adView != null) {
            this.adView.setOnClickListener(null);
            this.adView.setOnTouchListener(null);
            this.adView = null;
        }
        this.impressionTimer.running = false;
        this.controller.handler.d();
    }

    /** The image of the ad as a child of a carousel. */
    m$a e() {
        return this.b == null ? null : this.b.getImage();
    }

    /** The listener of a child ad's events. */
    void a(AdapterEventListener listener) {
        this.childListener = listener;
    }

    /** The token of the loaded ad, if it has one. */
    String q() {
        return this.b == null ? null : this.b.getToken();
    }

    static AdListener a(m ad) {
        return ad.adListener;
    }

    static Controller b(m ad) {
        return ad.controller;
    }

    static long c(m ad) {
        return ad.loadStart;
    }

    static MediaCache d(m ad) {
        return ad.mediaCache;
    }

    /** Hears the SDK's impression and click broadcasts of this ad. */
    static void e(m ad) {
        ad.receiver = new m$e(ad, (byte) 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.facebook.ads.native.impression:" + ad.placementId);
        filter.addAction("com.facebook.ads.native.click:" + ad.placementId);
        ad.context.registerReceiver(ad.receiver, filter);
    }

    static void f(m ad) {
        ad.loaded = true;
    }

    static TouchTracker g(m ad) {
        return ad.touchTracker;
    }

    static ImpressionTimer h(m ad) {
        return ad.impressionTimer;
    }

    static ImpressionTracker i(m ad) {
        return ad.impressionTracker;
    }

    /** No impression to log: the view is let go. */
    static void j(m ad) {
        ad.unregisterView();
    }

    static View k(m ad) {
        return ad.adView;
    }

    static NativeAdViewType l(m ad) {
        return ad.viewType;
    }

    /** Whether the ad's view is a native template that the SDK made. */
    static boolean m(m ad) {
        return ad.viewType != null && ad.viewType.getType() > 0;
    }

    static AdListener n(m ad) {
        return ad.adListener;
    }

    static Map<String, String> o(m ad) {
        return ad.extras;
    }

    static h p(m ad) {
        return ad.impressionListener;
    }

    static String q(m ad) {
        return ad.q();
    }

    static Context r(m ad) {
        return ad.context;
    }

    static View.OnTouchListener s(m ad) {
        return ad.touchListener;
    }

    /** The ad's controller: it asks the network for an ad once started; no network serves one here. */
    static final class Controller {
        AdControllerHandler handler;
        private AdControllerListener listener;

        void load(AdControllerListener listener) {
            this.listener = listener;
            listener.a();
        }

        public void start() {
            this.listener.a(new AdapterError(AdError.NO_FILL));
        }
    }

    /** The media of a loaded ad to cache before it shows; they are fetched by the views that show them. */
    static final class MediaCache {
        private final List<String> urls = new ArrayList<>();

        void addImage(String url) {
            this.urls.add(url);
        }

        void addVideo(String url) {
            this.urls.add(url);
        }

        void load(CacheCallback callback) {
            Log.d("FBAudienceNetworkLog", "Media of the ad: " + this.urls);
            callback.a();
        }
    }

    /** Counts the time that the ad's view is shown, and keeps the data of its clicks. */
    static final class ImpressionTimer {
        private final Map<String, String> data = new HashMap<>();
        boolean running;

        void stop() {
            this.running = false;
        }

        void addData(Map<String, String> clickData) {
            this.data.putAll(clickData);
        }
    }
}
