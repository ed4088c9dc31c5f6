/*
 * Stand-in for Google Play services' sign-in connection listener (Play services can't be had
 * here): told once the sign-in connection is done with (a).
 */
package com.google.android.gms.internal;

public interface zzabq {
    void a();
}
