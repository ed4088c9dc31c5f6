/*
 * Stand-in for Google Play services' Cap, a polyline's end cap (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Cap extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<Cap> CREATOR = new Parcelable.Creator<Cap>() {
        @Override
        public Cap createFromParcel(Parcel parcel) {
            return new Cap();
        }

        @Override
        public Cap[] newArray(int size) {
            return new Cap[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
