/*
 * Stand-in for Google Play services' zzec, an ad request (Play services can't be had here): the
 * parcelable type that the first commit's ad services carry; none of its values is read.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzec extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzec> CREATOR = new Parcelable.Creator<zzec>() {
        @Override
        public zzec createFromParcel(Parcel parcel) {
            return new zzec();
        }

        @Override
        public zzec[] newArray(int size) {
            return new zzec[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
