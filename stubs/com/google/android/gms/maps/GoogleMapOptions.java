/*
 * Stand-in for Google Play services' GoogleMapOptions (Play services can't be had here): its fields, which
 * zza writes to and reads from a safe parcel.
 */
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class GoogleMapOptions extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new zza();
    Boolean a;
    Boolean b;
    int c;
    CameraPosition d;
    Boolean e;
    Boolean f;
    Boolean g;
    Boolean h;
    Boolean i;
    Boolean j;
    Boolean k;
    Boolean l;
    Boolean m;
    Float n;
    Float o;
    LatLngBounds p;

    GoogleMapOptions(byte field2, byte field3, int field4, CameraPosition cameraPosition, byte field6, byte field7, byte field8, byte field9, byte field10, byte field11, byte field12, byte field14, byte field15, Float field16, Float field17, LatLngBounds latLngBounds) {
        this.a = com.google.android.gms.maps.internal.zza.a(field2);
        this.b = com.google.android.gms.maps.internal.zza.a(field3);
        this.c = field4;
        this.d = cameraPosition;
        this.e = com.google.android.gms.maps.internal.zza.a(field6);
        this.f = com.google.android.gms.maps.internal.zza.a(field7);
        this.g = com.google.android.gms.maps.internal.zza.a(field8);
        this.h = com.google.android.gms.maps.internal.zza.a(field9);
        this.i = com.google.android.gms.maps.internal.zza.a(field10);
        this.j = com.google.android.gms.maps.internal.zza.a(field11);
        this.k = com.google.android.gms.maps.internal.zza.a(field12);
        this.l = com.google.android.gms.maps.internal.zza.a(field14);
        this.m = com.google.android.gms.maps.internal.zza.a(field15);
        this.n = field16;
        this.o = field17;
        this.p = latLngBounds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zza.a(this, parcel, flags);
    }
}
