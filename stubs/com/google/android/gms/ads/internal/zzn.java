/*
 * Stand-in for Google Play services' zzn, an ad's interstitial options (Play services can't be had here): the
 * parcelable type that the first commit's creators read and write; none of its values is read.
 */
package com.google.android.gms.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzn extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzn> CREATOR = new Parcelable.Creator<zzn>() {
        @Override
        public zzn createFromParcel(Parcel parcel) {
            return new zzn();
        }

        @Override
        public zzn[] newArray(int size) {
            return new zzn[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
