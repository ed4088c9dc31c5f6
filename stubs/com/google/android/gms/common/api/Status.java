/*
 * Stand-in for Google Play services' call status (Play services can't be had here): its status
 * code, 0 for a success.
 */
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return this.statusCode <= 0;
    }
}
