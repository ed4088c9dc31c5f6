/*
 * Stand-in for Google Play services' ads logger (Play services can't be had here): it logs under
 * the tag "Ads".
 */
package com.google.android.gms.internal;

import android.util.Log;

public final class zzqf {
    private zzqf() {
    }

    public static void b(String message, Throwable error) {
        Log.d("Ads", message, error);
    }

    public static void c(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message) {
        Log.e("Ads", message);
    }
}
