/*
 * Stand-in for Google Play services' ProxyRequest (Play services can't be had here): its fields, which
 * zzc writes to and reads from a safe parcel.
 */
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ProxyRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new zzc();
    int j;
    String k;
    int l;
    long m;
    byte[] n;
    Bundle o;

    ProxyRequest(int versionCode, String string, int intValue, long longValue, byte[] bytes, Bundle bundle) {
        this.j = versionCode;
        this.k = string;
        this.l = intValue;
        this.m = longValue;
        this.n = bytes;
        this.o = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzc.a(this, parcel);
    }
}
