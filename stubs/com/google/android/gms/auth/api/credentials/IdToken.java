/*
 * Stand-in for Google Play services' IdToken (Play services can't be had here): its fields, which
 * zze writes to and reads from a safe parcel.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class IdToken extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<IdToken> CREATOR = new zze();
    int a;
    String b;
    String c;

    IdToken(int versionCode, String firstString, String secondString) {
        this.a = versionCode;
        this.b = firstString;
        this.c = secondString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zze.a(this, parcel);
    }
}
