/*
 * Stand-in for Google Play services' PolylineOptions (Play services can't be had here): its fields, which
 * zzl writes to and reads from a safe parcel.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class PolylineOptions extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new zzl();
    ArrayList a;
    float b;
    int c;
    float d;
    boolean e;
    boolean f;
    boolean g;
    Cap h;
    Cap i;
    int j;
    ArrayList k;

    PolylineOptions(ArrayList arrayList2, float f2, int i2, float f, boolean z3, boolean z2, boolean z, Cap cap2, Cap cap, int i, ArrayList arrayList) {
        this.a = arrayList2;
        this.b = f2;
        this.c = i2;
        this.d = f;
        this.e = z3;
        this.f = z2;
        this.g = z;
        this.h = cap2;
        this.i = cap;
        this.j = i;
        this.k = arrayList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzl.a(this, parcel, flags);
    }
}
