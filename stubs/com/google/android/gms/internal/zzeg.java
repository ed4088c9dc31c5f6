/*
 * Stand-in for Google Play services' zzeg, an ad's size (Play services can't be had here): the
 * parcelable type that the first commit's ad services carry; none of its values is read.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzeg extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzeg> CREATOR = new Parcelable.Creator<zzeg>() {
        @Override
        public zzeg createFromParcel(Parcel parcel) {
            return new zzeg();
        }

        @Override
        public zzeg[] newArray(int size) {
            return new zzeg[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
