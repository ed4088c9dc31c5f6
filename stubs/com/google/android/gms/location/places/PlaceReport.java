/*
 * Stand-in for Google Play services' PlaceReport, a report of the user at a place (Play services can't be had here): the
 * parcelable type that the first commit's places service carries; none of its values is read.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceReport extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<PlaceReport> CREATOR = new Parcelable.Creator<PlaceReport>() {
        @Override
        public PlaceReport createFromParcel(Parcel parcel) {
            return new PlaceReport();
        }

        @Override
        public PlaceReport[] newArray(int size) {
            return new PlaceReport[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
