/*
 * Stand-in for Google Play services' HintRequest (Play services can't be had here): its fields, which
 * zzd writes to and reads from a safe parcel.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class HintRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<HintRequest> CREATOR = new zzd();
    int a;
    CredentialPickerConfig b;
    boolean c;
    boolean d;
    String[] e;
    boolean f;
    String g;
    String h;

    HintRequest(int versionCode, CredentialPickerConfig config, boolean firstFlag, boolean secondFlag, String[] strings, boolean thirdFlag, String firstString, String secondString) {
        this.a = versionCode;
        this.b = config;
        this.c = firstFlag;
        this.d = secondFlag;
        this.e = strings;
        this.f = thirdFlag;
        this.g = firstString;
        this.h = secondString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzd.a(this, parcel, flags);
    }
}
