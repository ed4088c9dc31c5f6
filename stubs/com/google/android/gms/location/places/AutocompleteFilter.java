/*
 * Stand-in for Google Play services' AutocompleteFilter, a filter of place predictions (Play services can't be had here): the
 * parcelable type that the first commit's places service carries; none of its values is read.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public class AutocompleteFilter extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<AutocompleteFilter> CREATOR = new Parcelable.Creator<AutocompleteFilter>() {
        @Override
        public AutocompleteFilter createFromParcel(Parcel parcel) {
            return new AutocompleteFilter();
        }

        @Override
        public AutocompleteFilter[] newArray(int size) {
            return new AutocompleteFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
