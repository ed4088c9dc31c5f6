/*
 * Stand-in for Google Play services' cast request callback (Play services can't be had here): the
 * request's answer, its status and data (a(int, Object)), or its replacement by a newer request
 * (a()).
 */
package com.google.android.gms.internal;

public interface zzzc {
    void a(int status, Object data);

    void a();
}
