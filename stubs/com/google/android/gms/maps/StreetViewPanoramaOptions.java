/*
 * Stand-in for Google Play services' StreetViewPanoramaOptions (Play services can't be had here): its fields, which
 * zzb writes to and reads from a safe parcel.
 */
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public class StreetViewPanoramaOptions extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<StreetViewPanoramaOptions> CREATOR = new zzb();
    StreetViewPanoramaCamera a;
    String b;
    LatLng c;
    Integer d;
    Boolean e;
    Boolean f;
    Boolean g;
    Boolean h;
    Boolean i;

    StreetViewPanoramaOptions(StreetViewPanoramaCamera streetViewPanoramaCamera, String str, LatLng latLng, Integer integer, byte field6, byte field7, byte field8, byte field9, byte field10) {
        this.a = streetViewPanoramaCamera;
        this.b = str;
        this.c = latLng;
        this.d = integer;
        this.e = com.google.android.gms.maps.internal.zza.a(field6);
        this.f = com.google.android.gms.maps.internal.zza.a(field7);
        this.g = com.google.android.gms.maps.internal.zza.a(field8);
        this.h = com.google.android.gms.maps.internal.zza.a(field9);
        this.i = com.google.android.gms.maps.internal.zza.a(field10);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzb.a(this, parcel, flags);
    }
}
