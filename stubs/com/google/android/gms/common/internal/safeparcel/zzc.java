/*
 * Stand-in for Google Play services' safe-parcel writer (Play services can't be had here). An
 * object is its size then its fields; a field is its id, its size, then its value, so that a reader
 * finds fields by id and skips the ones it doesn't know. A null value is left out.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class zzc {
    /** Starts an object; zzJ closes it. */
    public static int zzaZ(Parcel parcel) {
        return begin(parcel, 0);
    }

    public static void zzJ(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - start - 4);
        parcel.setDataPosition(end);
    }

    private static int begin(Parcel parcel, int id) {
        if (id != 0) {
            parcel.writeInt(id);
        }
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        return start;
    }

    public static void zza(Parcel parcel, int id, boolean value) {
        int start = begin(parcel, id);
        parcel.writeInt(value ? 1 : 0);
        zzJ(parcel, start);
    }

    public static void zza(Parcel parcel, int id, byte value) {
        int start = begin(parcel, id);
        parcel.writeInt(value);
        zzJ(parcel, start);
    }

    public static void zzc(Parcel parcel, int id, int value) {
        int start = begin(parcel, id);
        parcel.writeInt(value);
        zzJ(parcel, start);
    }

    public static void zza(Parcel parcel, int id, long value) {
        int start = begin(parcel, id);
        parcel.writeLong(value);
        zzJ(parcel, start);
    }

    public static void zza(Parcel parcel, int id, float value) {
        int start = begin(parcel, id);
        parcel.writeFloat(value);
        zzJ(parcel, start);
    }

    public static void zza(Parcel parcel, int id, double value) {
        int start = begin(parcel, id);
        parcel.writeDouble(value);
        zzJ(parcel, start);
    }

    public static void zza(Parcel parcel, int id, Integer value, boolean nullable) {
        if (value != null) {
            zzc(parcel, id, value.intValue());
        }
    }

    public static void zza(Parcel parcel, int id, Float value, boolean nullable) {
        if (value != null) {
            zza(parcel, id, value.floatValue());
        }
    }

    public static void zza(Parcel parcel, int id, String value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeString(value);
            zzJ(parcel, start);
        }
    }

    public static void zza(Parcel parcel, int id, IBinder value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeStrongBinder(value);
            zzJ(parcel, start);
        }
    }

    public static void zza(Parcel parcel, int id, Bundle value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeBundle(value);
            zzJ(parcel, start);
        }
    }

    public static void zza(Parcel parcel, int id, byte[] value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeByteArray(value);
            zzJ(parcel, start);
        }
    }

    public static void zza(Parcel parcel, int id, long[] value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeLongArray(value);
            zzJ(parcel, start);
        }
    }

    public static void zza(Parcel parcel, int id, String[] value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeStringArray(value);
            zzJ(parcel, start);
        }
    }

    public static void zza(Parcel parcel, int id, Parcelable value, int flags, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            value.writeToParcel(parcel, flags);
            zzJ(parcel, start);
        }
    }

    /** A list of ints. */
    public static void zza(Parcel parcel, int id, List<Integer> value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeInt(value.size());
            for (Integer item : value) {
                parcel.writeInt(item);
            }
            zzJ(parcel, start);
        }
    }

    /** A list of strings. */
    public static void zzb(Parcel parcel, int id, List<String> value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeStringList(value);
            zzJ(parcel, start);
        }
    }

    /** A list of parcelables of one type. */
    public static <T extends Parcelable> void zzc(Parcel parcel, int id, List<T> value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeTypedList(value);
            zzJ(parcel, start);
        }
    }

    /** A list of any values that a parcel holds. */
    public static void zzd(Parcel parcel, int id, List value, boolean nullable) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeList(value);
            zzJ(parcel, start);
        }
    }
}
