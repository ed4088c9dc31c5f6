/*
 * Stand-in for Google Play services' ads error reporter (Play services can't be had here): it logs
 * an error that an ad task met, with where it met it.
 */
package com.google.android.gms.internal;

public class zzpd {
    public final void a(Throwable error, String where) {
        zzqf.c("Error in " + where, error);
    }
}
