/*
 * Stand-in for Google Play services' ads services (Play services can't be had here): the error
 * reporter (i) and the utilities (e) that the ad tasks reach.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.zzpd;
import com.google.android.gms.internal.zzpo;

public final class zzw {
    private static final zzpd REPORTER = new zzpd();
    private static final zzpo UTILITIES = new zzpo();

    private zzw() {
    }

    public static zzpd i() {
        return REPORTER;
    }

    public static zzpo e() {
        return UTILITIES;
    }
}
