/*
 * Stand-in for Google Play services' ads logger for the in-app purchase flow (Play services can't
 * be had here).
 */
package com.google.android.gms.internal;

public final class zzpk {
    private zzpk() {
    }

    public static void e(String message) {
        zzqf.e(message);
    }
}
