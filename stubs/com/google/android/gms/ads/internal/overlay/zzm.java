/*
 * Stand-in for Google Play services' ad overlay's video view maker (Play services can't be had
 * here): it makes the view that plays an ad's video.
 */
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public class zzm {
    public zzd a(Context context) {
        return new zzd(context);
    }
}
