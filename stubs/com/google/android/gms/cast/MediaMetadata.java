/*
 * Stand-in for Google Play services' MediaMetadata, a cast media's metadata (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaMetadata extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<MediaMetadata> CREATOR = new Parcelable.Creator<MediaMetadata>() {
        @Override
        public MediaMetadata createFromParcel(Parcel parcel) {
            return new MediaMetadata();
        }

        @Override
        public MediaMetadata[] newArray(int size) {
            return new MediaMetadata[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
