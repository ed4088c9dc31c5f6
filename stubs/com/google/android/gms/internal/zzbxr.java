/*
 * Stand-in for Google Play services' protocol buffer array helpers (Play services can't be had
 * here): equality and hash codes of repeated fields, where null and empty are the same.
 */
package com.google.android.gms.internal;

import java.util.Arrays;

public final class zzbxr {
    private zzbxr() {
    }

    public static boolean a(int[] first, int[] second) {
        return (first == null || first.length == 0) ? (second == null || second.length == 0) : Arrays.equals(first, second);
    }

    public static boolean a(Object[] first, Object[] second) {
        return (first == null || first.length == 0) ? (second == null || second.length == 0) : Arrays.equals(first, second);
    }

    public static int a(int[] values) {
        return (values == null || values.length == 0) ? 0 : Arrays.hashCode(values);
    }

    public static int a(Object[] values) {
        return (values == null || values.length == 0) ? 0 : Arrays.hashCode(values);
    }
}
