/*
 * Stand-in for Google Play services' TextTrackStyle, a cast text track's style (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public class TextTrackStyle extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<TextTrackStyle> CREATOR = new Parcelable.Creator<TextTrackStyle>() {
        @Override
        public TextTrackStyle createFromParcel(Parcel parcel) {
            return new TextTrackStyle();
        }

        @Override
        public TextTrackStyle[] newArray(int size) {
            return new TextTrackStyle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
