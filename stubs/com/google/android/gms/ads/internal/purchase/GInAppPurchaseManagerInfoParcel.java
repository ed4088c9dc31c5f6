/*
 * Stand-in for Google Play services' GInAppPurchaseManagerInfoParcel (Play services can't be had here): its fields, which
 * zza writes to and reads from a safe parcel.
 */
package com.google.android.gms.ads.internal.purchase;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class GInAppPurchaseManagerInfoParcel extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<GInAppPurchaseManagerInfoParcel> CREATOR = new zza();
    Object a;
    Object b;
    Object c;
    Object d;

    GInAppPurchaseManagerInfoParcel(IBinder binderField3, IBinder binderField4, IBinder binderField5, IBinder binderField6) {
        this.a = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField3));
        this.b = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField4));
        this.c = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField5));
        this.d = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField6));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zza.a(this, parcel);
    }
}
