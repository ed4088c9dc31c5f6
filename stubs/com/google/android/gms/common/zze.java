/*
 * Stand-in for Google Play services' availability base (Play services can't be had here): which
 * errors the user can resolve (install, update or enable Play services).
 */
package com.google.android.gms.common;

public class zze {
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3;
    }
}
