/*
 * Stand-in for Google Play services' API exception (Play services can't be had here): a call's
 * failure with its status.
 */
package com.google.android.gms.common.api;

public class zza extends Exception {
    protected final Status a;

    public zza(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.a = status;
    }
}
