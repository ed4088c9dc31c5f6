/*
 * Stand-in for Google Play services' MediaStatus (Play services can't be had here): its fields, which
 * zzl writes to and reads from a safe parcel.
 */
package com.google.android.gms.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class MediaStatus extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<MediaStatus> CREATOR = new zzl();
    public MediaInfo a;
    public long b;
    public int c;
    public double d;
    public int e;
    public int f;
    public long g;
    public long h;
    public double i;
    public boolean j;
    public long[] k;
    public int l;
    public int m;
    public String n;
    public int p;
    public ArrayList<MediaQueueItem> q;
    public boolean r;
    public AdBreakStatus s;
    public VideoInfo t;

    public MediaStatus(MediaInfo mediaInfo, long long3, int int4, double double5, int int6, int int7, long long8, long long9, double double10, boolean bool11, long[] longs12, int int13, int int14, String string15, int int16, ArrayList<MediaQueueItem> queueItems, boolean bool18, AdBreakStatus adBreakStatus, VideoInfo videoInfo) {
        this.a = mediaInfo;
        this.b = long3;
        this.c = int4;
        this.d = double5;
        this.e = int6;
        this.f = int7;
        this.g = long8;
        this.h = long9;
        this.i = double10;
        this.j = bool11;
        this.k = longs12;
        this.l = int13;
        this.m = int14;
        this.n = string15;
        this.p = int16;
        this.q = queueItems;
        this.r = bool18;
        this.s = adBreakStatus;
        this.t = videoInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzl.a(this, parcel, flags);
    }
}
