/*
 * Stand-in for Google Play services' safe-parcel reader (Play services can't be had here): it reads
 * what zzc writes. zzaY reads an object's size and gives where it ends; zzaX reads a field's
 * header (its id, see zzdc); each reader then reads the field's size and value.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class zzb {
    public static int zzaY(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    public static int zzaX(Parcel parcel) {
        return parcel.readInt();
    }

    public static int zzdc(int header) {
        return header & 0xFFFF;
    }

    /** Skips the field. */
    public static void zzb(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Reads the field's size and gives where its value ends. */
    private static int end(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    private static <T> T done(Parcel parcel, int end, T value) {
        if (parcel.dataPosition() != end) {
            throw new zza("Field size mismatch at " + parcel.dataPosition() + ", end=" + end, parcel);
        }
        return value;
    }

    public static boolean zzc(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.readInt() != 0);
    }

    public static byte zze(Parcel parcel, int header) {
        return done(parcel, end(parcel), (byte) parcel.readInt());
    }

    public static int zzg(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.readInt());
    }

    public static Integer zzh(Parcel parcel, int header) {
        return zzg(parcel, header);
    }

    public static long zzi(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.readLong());
    }

    public static float zzl(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.readFloat());
    }

    public static Float zzm(Parcel parcel, int header) {
        return zzl(parcel, header);
    }

    public static double zzn(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.readDouble());
    }

    public static String zzq(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.readString());
    }

    public static IBinder zzr(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.readStrongBinder());
    }

    public static Bundle zzs(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.readBundle(zzb.class.getClassLoader()));
    }

    public static byte[] zzt(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.createByteArray());
    }

    public static long[] zzx(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.createLongArray());
    }

    public static String[] zzC(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.createStringArray());
    }

    /** A list of ints. */
    public static ArrayList<Integer> zzD(Parcel parcel, int header) {
        int end = end(parcel);
        int count = parcel.readInt();
        ArrayList<Integer> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(parcel.readInt());
        }
        return done(parcel, end, list);
    }

    /** A list of strings. */
    public static ArrayList<String> zzE(Parcel parcel, int header) {
        return done(parcel, end(parcel), parcel.createStringArrayList());
    }

    public static <T extends Parcelable> T zza(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return done(parcel, end(parcel), creator.createFromParcel(parcel));
    }

    public static <T> ArrayList<T> zzc(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return done(parcel, end(parcel), parcel.createTypedArrayList(creator));
    }

    public static void zza(Parcel parcel, int header, List list, ClassLoader loader) {
        int end = end(parcel);
        parcel.readList(list, loader);
        done(parcel, end, list);
    }

    /** A parcel that can't be read: a field or an object ends elsewhere than its size says. */
    public static class zza extends RuntimeException {
        public zza(String message, Parcel parcel) {
            super(message + " (parcel of " + parcel.dataSize() + " bytes)");
        }
    }
}
