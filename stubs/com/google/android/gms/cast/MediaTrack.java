/*
 * Stand-in for Google Play services' MediaTrack (Play services can't be had here): its fields, which
 * zzm writes to and reads from a safe parcel.
 */
package com.google.android.gms.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaTrack extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<MediaTrack> CREATOR = new zzm();
    long a;
    int b;
    String c;
    String d;
    String e;
    String f;
    int g;
    String h;

    public MediaTrack(long long2, int int3, String string4, String string5, String string6, String string7, int int8, String string9) {
        this.a = long2;
        this.b = int3;
        this.c = string4;
        this.d = string5;
        this.e = string6;
        this.f = string7;
        this.g = int8;
        this.h = string9;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzm.a(this, parcel);
    }
}
