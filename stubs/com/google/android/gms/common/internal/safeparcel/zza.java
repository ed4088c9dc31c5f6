/*
 * Stand-in for Google Play services' safe-parcel base class (Play services can't be had here):
 * a Parcelable whose fields a creator writes under ids (see zzc and zzb).
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class zza implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
