/*
 * Stand-in for Google Play services' zzc, the ad overlay's configuration (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public class zzc extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzc> CREATOR = new Parcelable.Creator<zzc>() {
        @Override
        public zzc createFromParcel(Parcel parcel) {
            return new zzc();
        }

        @Override
        public zzc[] newArray(int size) {
            return new zzc[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
