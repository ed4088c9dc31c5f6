/*
 * Stand-in for Google Play services' TileOverlayOptions (Play services can't be had here): its fields, which
 * zzr writes to and reads from a safe parcel.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class TileOverlayOptions extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<TileOverlayOptions> CREATOR = new zzr();
    boolean b;
    float c;
    boolean d;
    float e;
    IInterface a;

    TileOverlayOptions(IBinder iBinder, boolean z2, float f2, boolean z, float f) {
        this.a = iBinder == null ? null : () -> iBinder;
        this.b = z2;
        this.c = f2;
        this.d = z;
        this.e = f;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzr.a(this, parcel);
    }
}
