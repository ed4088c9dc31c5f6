/*
 * Stand-in for Google Play services' MarkerOptions (Play services can't be had here): its fields, which
 * zzh writes to and reads from a safe parcel.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class MarkerOptions extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new zzh();
    LatLng a;
    String b;
    String c;
    float e;
    float f;
    BitmapDescriptor d;
    boolean g;
    boolean h;
    boolean i;
    float j;
    float k;
    float l;
    float m;
    float n;

    MarkerOptions(LatLng latLng, String str, String str2, IBinder iBinder, float f, float f2, boolean z, boolean z2, boolean z3, float f3, float f4, float f5, float f6, float f7) {
        this.a = latLng;
        this.b = str;
        this.c = str2;
        this.d = iBinder == null ? null : new BitmapDescriptor(com.google.android.gms.dynamic.IObjectWrapper.zza.a(iBinder));
        this.e = f;
        this.f = f2;
        this.g = z;
        this.h = z2;
        this.i = z3;
        this.j = f3;
        this.k = f4;
        this.l = f5;
        this.m = f6;
        this.n = f7;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzh.a(this, parcel, flags);
    }
}
