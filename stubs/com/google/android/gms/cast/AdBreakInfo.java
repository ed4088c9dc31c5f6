/*
 * Stand-in for Google Play services' AdBreakInfo, a cast media's ad break (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public class AdBreakInfo extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<AdBreakInfo> CREATOR = new Parcelable.Creator<AdBreakInfo>() {
        @Override
        public AdBreakInfo createFromParcel(Parcel parcel) {
            return new AdBreakInfo();
        }

        @Override
        public AdBreakInfo[] newArray(int size) {
            return new AdBreakInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
