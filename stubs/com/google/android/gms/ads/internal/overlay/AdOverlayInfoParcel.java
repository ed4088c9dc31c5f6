/*
 * Stand-in for Google Play services' AdOverlayInfoParcel (Play services can't be had here): its fields, which
 * zzg writes to and reads from a safe parcel.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.zzqh;

public class AdOverlayInfoParcel extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new zzg();
    com.google.android.gms.ads.internal.overlay.zzc a;
    Object b;
    Object c;
    Object d;
    Object e;
    String f;
    boolean g;
    String h;
    Object i;
    int j;
    int k;
    String l;
    zzqh m;
    Object n;
    String o;
    com.google.android.gms.ads.internal.zzn p;

    AdOverlayInfoParcel(com.google.android.gms.ads.internal.overlay.zzc overlayConfig, IBinder binderField3, IBinder binderField4, IBinder binderField5, IBinder binderField6, String stringField7, boolean flagField8, String stringField9, IBinder binderField10, int intField11, int intField12, String stringField13, zzqh parcelableField14, IBinder binderField15, String stringField16, com.google.android.gms.ads.internal.zzn parcelableField17) {
        this.a = overlayConfig;
        this.b = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField3));
        this.c = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField4));
        this.d = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField5));
        this.e = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField6));
        this.f = stringField7;
        this.g = flagField8;
        this.h = stringField9;
        this.i = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField10));
        this.j = intField11;
        this.k = intField12;
        this.l = stringField13;
        this.m = parcelableField14;
        this.n = com.google.android.gms.dynamic.zzd.a(com.google.android.gms.dynamic.IObjectWrapper.zza.a(binderField15));
        this.o = stringField16;
        this.p = parcelableField17;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzg.a(this, parcel, flags);
    }
}
