/*
 * Stand-in for Google Play services' PasswordSpecification (Play services can't be had here): its fields, which
 * zzf writes to and reads from a safe parcel.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class PasswordSpecification extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<PasswordSpecification> CREATOR = new zzf();
    int c;
    String d;
    ArrayList e;
    ArrayList f;
    int g;
    int h;

    PasswordSpecification(int versionCode, String string, ArrayList firstList, ArrayList secondList, int firstInt, int secondInt) {
        this.c = versionCode;
        this.d = string;
        this.e = firstList;
        this.f = secondList;
        this.g = firstInt;
        this.h = secondInt;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzf.a(this, parcel);
    }
}
