/*
 * Stand-in for Google Play services' ProxyResponse (Play services can't be had here): its fields, which
 * zzd writes to and reads from a safe parcel.
 */
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ProxyResponse extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<ProxyResponse> CREATOR = new zzd();
    int a;
    int b;
    PendingIntent c;
    int d;
    Bundle e;
    byte[] f;

    ProxyResponse(int versionCode, int firstInt, PendingIntent intent, int secondInt, Bundle bundle, byte[] bytes) {
        this.a = versionCode;
        this.b = firstInt;
        this.c = intent;
        this.d = secondInt;
        this.e = bundle;
        this.f = bytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzd.a(this, parcel, flags);
    }
}
