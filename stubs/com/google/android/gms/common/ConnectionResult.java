/*
 * Stand-in for Google Play services' connection result (Play services can't be had here): its
 * error code, 0 for a success, and the intent that resolves it, if any.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    public static final ConnectionResult zzayj = new ConnectionResult(0);

    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return this.errorCode == 0;
    }

    public boolean hasResolution() {
        return this.errorCode != 0 && this.resolution != null;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public PendingIntent getResolution() {
        return this.resolution;
    }
}
