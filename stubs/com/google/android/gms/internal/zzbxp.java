/*
 * Stand-in for Google Play services' protocol buffer unknown fields (Play services can't be had
 * here): the fields that a message read but doesn't know, each its tag and bytes, written back as
 * they came.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class zzbxp {
    final List<int[]> tags = new ArrayList<>();
    final List<byte[]> values = new ArrayList<>();

    /** Whether there are none. */
    public boolean a() {
        return this.tags.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzbxp) || ((zzbxp) other).values.size() != this.values.size()) {
            return false;
        }
        for (int i = 0; i < this.values.size(); i++) {
            if (this.tags.get(i)[0] != ((zzbxp) other).tags.get(i)[0] || !Arrays.equals(this.values.get(i), ((zzbxp) other).values.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        for (int i = 0; i < this.values.size(); i++) {
            hash = hash * 31 + this.tags.get(i)[0] * 31 + Arrays.hashCode(this.values.get(i));
        }
        return hash;
    }
}
