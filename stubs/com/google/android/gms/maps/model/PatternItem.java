/*
 * Stand-in for Google Play services' PatternItem, a stroke pattern's item (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PatternItem extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<PatternItem> CREATOR = new Parcelable.Creator<PatternItem>() {
        @Override
        public PatternItem createFromParcel(Parcel parcel) {
            return new PatternItem();
        }

        @Override
        public PatternItem[] newArray(int size) {
            return new PatternItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
