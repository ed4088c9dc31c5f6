/*
 * Listens to a native ad controller on behalf of its owning m. On load it logs the load latency
 * and queues the requested media for caching: the icon, the main and child images, and the video.
 * Only after the cache callback fires does it store the adapter in the owner and call onAdLoaded.
 * Errors and clicks go to the listener returned by m.a. Each child ad also gets a listener that
 * reports its clicks as clicks on the owner.
 */
package com.facebook.ads;

import android.text.TextUtils;

import java.util.EnumSet;
import java.util.List;

import unnamed.AdControllerListener;
import unnamed.AdStage;
import unnamed.AdapterError;
import unnamed.AdapterEventListener;
import unnamed.CacheCallback;
import unnamed.EventLogger;
import unnamed.NativeAdAdapter;
import unnamed.PerformanceEvent;

final class m$1 extends AdControllerListener {

    /**
     * Asset types asked for at load time; only these kinds of media are queued before the load is
     * reported.
     */
    final EnumSet a;

    final m b;

    m$1(m owner, EnumSet assetTypes) {
        b = owner;
        a = assetTypes;
    }

    /**
     * Starts the object returned by m.b(b), skipping it when that is null.
     */
    public final void a() {
        if (m.b(b) != null) {
            m.b(b).start();
        }
    }

    public final void a(NativeAdAdapter ad) {
        EventLogger.log(PerformanceEvent.create(PerformanceEvent.Kind.LATENCY, AdStage.LOADED,
                System.currentTimeMillis() - m.c(b)));
        // With a null adapter the latency is still logged, but nothing is cached and onAdLoaded is
        // never called.
        if (ad != null) {
            if (a.contains(m$b.ICON) && ad.getIcon() != null) {
                m.d(b).addImage(ad.getIcon().a);
            }
            if (a.contains(m$b.IMAGE)) {
                if (ad.getImage() != null) {
                    m.d(b).addImage(ad.getImage().a);
                }
                if (ad.getChildren() != null) {
                    // Child images are queued only when IMAGE was requested, through each child's
                    // e() value.
                    for (m child : (List<m>) ad.getChildren()) {
                        if (child.e() != null) {
                            m.d(b).addImage(child.e().a);
                        }
                    }
                }
            }
            // A null or empty video URL queues nothing.
            if (a.contains(m$b.VIDEO) && !TextUtils.isEmpty(ad.getVideoUrl())) {
                m.d(b).addVideo(ad.getVideoUrl());
            }
            // Report the ad as loaded only once the requested media is cached
            m.d(b).load(new CacheCallback() {
                public final void a() {
                    // The adapter is stored in the owner's field b before m.e, m.f and onAdLoaded
                    // run, so they can already read it.
                    m$1.this.b.b = ad;
                    m.e(m$1.this.b);
                    m.f(m$1.this.b);
                    if (m.a(m$1.this.b) != null) {
                        m.a(m$1.this.b).onAdLoaded(m$1.this.b);
                    }
                }
            });
            // Child click forwarding is attached only if a listener exists at load time; if one is
            // set later, child clicks are not forwarded.
            if (m.a(b) != null && ad.getChildren() != null) {
                AdapterEventListener clickListener = new AdapterEventListener() {
                    // The other callbacks are deliberately empty; only b() forwards anything.
                    public final void a() {
                    }

                    public final void a(NativeAdAdapter ad) {
                    }

                    public final void a(NativeAdAdapter ad, m$c point) {
                    }

                    public final void b() {
                        if (m.a(m$1.this.b) != null) {
                            m.a(m$1.this.b).onAdClicked(m$1.this.b);
                        }
                    }
                };
                // One listener instance is shared by every child, and each child's click is
                // reported as a click on the owner.
                for (m child : (List<m>) ad.getChildren()) {
                    child.a(clickListener);
                }
            }
        }
    }

    /**
     * The adapter error is unwrapped with getError before it is handed on.
     */
    public final void a(AdapterError error) {
        if (m.a(b) != null) {
            m.a(b).onError(b, error.getError());
        }
    }

    public final void b() {
        if (m.a(b) != null) {
            m.a(b).onAdClicked(b);
        }
    }

    /**
     * Always throws, so this listener can never report an impression itself.
     */
    public final void c() {
        throw new IllegalStateException("Native ads manager their own impressions.");
    }
}
