/*
 * Stand-in for Google Play services' precondition checks (Play services can't be had here).
 */
package com.google.android.gms.common.internal;

public class zzac {
    public static <T> T zzw(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
