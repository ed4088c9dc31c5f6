/*
 * Stand-in for Google Play services' ad client factory (Play services can't be had here): the
 * creators that its tasks (zzek$1 to zzek$9, the first commit's) ask for ad objects. The remote
 * creators live in Play services' ads module, whose code another app can't load here, so they
 * give none; the in-process client API is the class that the app would bundle, absent here. The
 * tasks then fall back to the local objects, which serve no ad.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class zzek {
    private final zza remote = new zza();
    private final zzew clientApi = loadClientApi();

    private static zzew loadClientApi() {
        try {
            return (zzew) Class.forName("com.google.android.gms.ads.internal.ClientApi").newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    static zzew a(zzek owner) {
        return owner.clientApi;
    }

    static zza b(zzek owner) {
        return owner.remote;
    }

    static zza c(zzek owner) {
        return owner.remote;
    }

    static zza d(zzek owner) {
        return owner.remote;
    }

    static zza e(zzek owner) {
        return owner.remote;
    }

    static zza f(zzek owner) {
        return owner.remote;
    }

    static zzb<zzlf> g(zzek owner) {
        return owner.remote.purchases;
    }

    static zzb<zzkz> h(zzek owner) {
        return owner.remote.overlays;
    }

    /** Notes that the local object of the type stands in for the remote one. */
    static void a(Context context, String type) {
        Log.i("Ads", "Using the local " + type + " of " + context.getPackageName() + ": Play services' ads module can't be loaded");
    }

    /** The creators of Play services' ads module; none can be loaded here. */
    static final class zza {
        final zzb<zzlf> purchases = new zzb<>();
        final zzb<zzkz> overlays = new zzb<>();

        zzet a(Context context, zzeg adSize, String adUnitId, zzka listener, int type) {
            return module(context);
        }

        zzer a(Context context, String adUnitId, zzka listener) {
            return module(context);
        }

        zzey a(Context context) {
            return module(context);
        }

        zzhh a(Context context, FrameLayout primary, FrameLayout secondary) {
            return module(context);
        }

        zznu a(Context context, zzka listener) {
            return module(context);
        }
    }

    /** The creator of an activity's ad object in Play services' ads module; none can be loaded here. */
    static final class zzb<T> {
        T a(Activity activity) {
            return module(activity);
        }
    }

    /** An object of Play services' ads module: its code is in another package, which can't be loaded. */
    static <T> T module(Context context) {
        return null;
    }
}
