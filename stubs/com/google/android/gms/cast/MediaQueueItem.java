/*
 * Stand-in for Google Play services' MediaQueueItem (Play services can't be had here): its fields, which
 * zzk writes to and reads from a safe parcel.
 */
package com.google.android.gms.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaQueueItem extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<MediaQueueItem> CREATOR = new zzk();
    public MediaInfo a;
    public int b;
    public boolean c;
    public double d;
    public double e;
    public double f;
    public long[] g;
    public String h;

    public MediaQueueItem(MediaInfo mediaInfo, int int3, boolean bool4, double double5, double double6, double double7, long[] longs8, String string9) {
        this.a = mediaInfo;
        this.b = int3;
        this.c = bool4;
        this.d = double5;
        this.e = double6;
        this.f = double7;
        this.g = longs8;
        this.h = string9;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzk.a(this, parcel, flags);
    }
}
