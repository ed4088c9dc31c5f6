/*
 * Stand-in for Google Play services' CredentialRequest (Play services can't be had here): its fields, which
 * zzc writes to and reads from a safe parcel.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class CredentialRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new zzc();
    int a;
    boolean b;
    String[] c;
    CredentialPickerConfig d;
    CredentialPickerConfig e;
    boolean f;
    String g;
    String h;

    CredentialRequest(int versionCode, boolean firstFlag, String[] strings, CredentialPickerConfig firstConfig, CredentialPickerConfig secondConfig, boolean secondFlag, String firstString, String secondString) {
        this.a = versionCode;
        this.b = firstFlag;
        this.c = strings;
        this.d = firstConfig;
        this.e = secondConfig;
        this.f = secondFlag;
        this.g = firstString;
        this.h = secondString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzc.a(this, parcel, flags);
    }
}
