/*
 * Stand-in for Google Play services' object helpers (Play services can't be had here): equality
 * and hash codes of fields, and a toString of named values.
 */
package com.google.android.gms.common.internal;

import java.util.Arrays;
import java.util.Objects;

public class zzaa {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }

    public static zza zzv(Object object) {
        return new zza(object);
    }

    public static final class zza {
        private final StringBuilder text;
        private int count;

        zza(Object object) {
            this.text = new StringBuilder(object.getClass().getSimpleName()).append('{');
        }

        public zza zzg(String name, Object value) {
            this.text.append(this.count++ == 0 ? "" : ", ").append(name).append('=').append(value);
            return this;
        }

        @Override
        public String toString() {
            return this.text + "}";
        }
    }
}
