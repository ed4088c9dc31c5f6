/*
 * Stand-in for Google Play services' map option codec (Play services can't be had here): an
 * optional boolean as the byte that a parcel carries (-1 unset, 0 false, 1 true) and back.
 */
package com.google.android.gms.maps.internal;

public final class zza {
    public static byte a(Boolean value) {
        return value == null ? (byte) -1 : value ? (byte) 1 : (byte) 0;
    }

    public static Boolean a(byte value) {
        return value == -1 ? null : value == 1;
    }
}
