/*
 * Stand-in for Google Play services' zza (Play services can't be had here): its fields, which
 * zzb writes to and reads from a safe parcel.
 */
package com.google.android.gms.auth.api.proxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class zza extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zza> CREATOR = new zzb();
    int a;
    String b;
    int c;
    long d;
    byte[] e;
    String f;

    zza(int versionCode, String firstString, int intValue, long longValue, byte[] bytes, String secondString) {
        this.a = versionCode;
        this.b = firstString;
        this.c = intValue;
        this.d = longValue;
        this.e = bytes;
        this.f = secondString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzb.a(this, parcel);
    }
}
