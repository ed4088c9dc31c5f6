/*
 * Stand-in for Google Play services' protocol buffer wire helpers (Play services can't be had
 * here): empty repeated fields, and the count of a repeated field's values that follow one another.
 */
package com.google.android.gms.internal;

public final class zzbxw {
    public static final int[] e = new int[0];
    public static final String[] j = new String[0];
    public static final byte[] l = new byte[0];

    private zzbxw() {
    }

    /** How many fields of the tag come in a row from here (the first one's tag is read). */
    public static int a(zzbxl input, int tag) throws zzbxs {
        int start = input.j();
        int count = 1;
        input.b(tag);
        while (input.a() == tag) {
            input.b(tag);
            count++;
        }
        input.f(start);
        return count;
    }
}
