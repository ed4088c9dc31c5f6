/*
 * Stand-in for Google Play services' AdBreakClipInfo, a cast media's ad break clip (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public class AdBreakClipInfo extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<AdBreakClipInfo> CREATOR = new Parcelable.Creator<AdBreakClipInfo>() {
        @Override
        public AdBreakClipInfo createFromParcel(Parcel parcel) {
            return new AdBreakClipInfo();
        }

        @Override
        public AdBreakClipInfo[] newArray(int size) {
            return new AdBreakClipInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
