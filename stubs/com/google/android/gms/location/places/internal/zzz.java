/*
 * Stand-in for Google Play services' zzz, the places client's info (Play services can't be had here): the
 * parcelable type that the first commit's places service carries; none of its values is read.
 */
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzz extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzz> CREATOR = new Parcelable.Creator<zzz>() {
        @Override
        public zzz createFromParcel(Parcel parcel) {
            return new zzz();
        }

        @Override
        public zzz[] newArray(int size) {
            return new zzz[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
