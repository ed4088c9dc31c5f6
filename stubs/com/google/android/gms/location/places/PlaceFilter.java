/*
 * Stand-in for Google Play services' PlaceFilter, a filter of places (Play services can't be had here): the
 * parcelable type that the first commit's places service carries; none of its values is read.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceFilter extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<PlaceFilter> CREATOR = new Parcelable.Creator<PlaceFilter>() {
        @Override
        public PlaceFilter createFromParcel(Parcel parcel) {
            return new PlaceFilter();
        }

        @Override
        public PlaceFilter[] newArray(int size) {
            return new PlaceFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
