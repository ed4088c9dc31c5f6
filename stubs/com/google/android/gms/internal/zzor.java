/*
 * Stand-in for Google Play services' zzor (Play services can't be had here): its fields, which
 * zzos writes to and reads from a safe parcel.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class zzor extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzor> CREATOR = new zzos();
    String a;
    String b;
    boolean c;
    boolean d;
    ArrayList e;

    zzor(String firstString, String secondString, boolean firstFlag, boolean secondFlag, ArrayList list) {
        this.a = firstString;
        this.b = secondString;
        this.c = firstFlag;
        this.d = secondFlag;
        this.e = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzos.a(this, parcel);
    }
}
