/*
 * Stand-in for Google Play services' zzqh, an ad's version info (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzqh extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzqh> CREATOR = new Parcelable.Creator<zzqh>() {
        @Override
        public zzqh createFromParcel(Parcel parcel) {
            return new zzqh();
        }

        @Override
        public zzqh[] newArray(int size) {
            return new zzqh[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
