/*
 * Stand-in for Google Play services' sign-in options (Play services can't be had here): the server
 * client id that a sign-in asks a token for, if any.
 */
package com.google.android.gms.internal;

public final class zzbaj {
    public final String a;

    public zzbaj(String serverClientId) {
        this.a = serverClientId;
    }
}
