/*
 * Stand-in for Google Play services' PolygonOptions (Play services can't be had here): its fields, which
 * zzk writes to and reads from a safe parcel.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class PolygonOptions extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<PolygonOptions> CREATOR = new zzk();
    ArrayList a;
    ArrayList b;
    float c;
    int d;
    int e;
    float f;
    boolean g;
    boolean h;
    boolean i;
    int j;
    ArrayList k;

    PolygonOptions(ArrayList latLngs, ArrayList arrayList, float f, int i4, int i3, float f2, boolean z3, boolean z2, boolean z, int i2, ArrayList arrayList2) {
        this.a = latLngs;
        this.b = arrayList;
        this.c = f;
        this.d = i4;
        this.e = i3;
        this.f = f2;
        this.g = z3;
        this.h = z2;
        this.i = z;
        this.j = i2;
        this.k = arrayList2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzk.a(this, parcel);
    }
}
