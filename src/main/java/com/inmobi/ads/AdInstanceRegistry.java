/*
 * Keeps one InterstitialAdController per placement id in a static map. Both getOrCreate overloads
 * hand back the stored controller after rebinding it to the caller, or build and store a new one.
 * They differ only in whether the controller gets an Activity through setActivity or a plain
 * Context through setContext.
 */
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

final class AdInstanceRegistry {
    // mapping placementId to instance
    static final Map<Long, InterstitialAdController> instances = new HashMap<>();

    // Method to allow to retrieve or create a new controller object
    @NonNull
    static InterstitialAdController getOrCreate(final int requestType, final Activity context, final long placementId,
                                                final AdUnit.Listener listener) {
        // On a hit for the placement id, the stored controller is reused and the caller's activity
        // and listener replace the earlier ones.
        if (instances.containsKey(placementId)) {
            InterstitialAdController controller = instances.get(placementId);
            controller.setActivity(context);
            controller.setListener(listener);
            // Only the first listener for a request type goes into the per-type map, held weakly.
            // A later listener for that type still goes to setListener but leaves the map entry as
            // it is.
            if (listener != null && controller.getListeners().get(requestType) == null) {
                controller.getListeners().put(requestType, new WeakReference<>(listener));
            }
            return controller;
        } else {
            // On the first request for a placement, the new controller is stored so that later
            // calls with the same id reuse it.
            InterstitialAdController controller = new InterstitialAdController(requestType, context, placementId, listener, null);
            instances.put(placementId, controller);
            return controller;
        }
    }

    @NonNull
    static InterstitialAdController getOrCreate(final int requestType, final Context context, final long placementId,
                                                final AdUnit.Listener listener) {
        // This matches the Activity overload step for step, except that the controller receives a
        // Context through setContext.
        if (instances.containsKey(placementId)) {
            InterstitialAdController controller = instances.get(placementId);
            controller.setContext(context);
            controller.setListener(listener);
            if (listener != null && controller.getListeners().get(requestType) == null) {
                controller.getListeners().put(requestType, new WeakReference<>(listener));
            }
            return controller;
        } else {
            InterstitialAdController controller = new InterstitialAdController(requestType, context, placementId, listener, null);
            instances.put(placementId, controller);
            return controller;
        }
    }
}
