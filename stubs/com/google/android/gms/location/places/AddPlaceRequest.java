/*
 * Stand-in for Google Play services' AddPlaceRequest, a request to add a place (Play services can't be had here): the
 * parcelable type that the first commit's places service carries; none of its values is read.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public class AddPlaceRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<AddPlaceRequest> CREATOR = new Parcelable.Creator<AddPlaceRequest>() {
        @Override
        public AddPlaceRequest createFromParcel(Parcel parcel) {
            return new AddPlaceRequest();
        }

        @Override
        public AddPlaceRequest[] newArray(int size) {
            return new AddPlaceRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
