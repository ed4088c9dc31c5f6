/*
 * Stand-in for Google Play services' MediaInfo (Play services can't be had here): its fields, which
 * zzi writes to and reads from a safe parcel.
 */
package com.google.android.gms.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaInfo extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new zzi();
    public String a;
    public int b;
    public String c;
    public MediaMetadata d;
    public long e;
    public ArrayList f;
    public TextTrackStyle g;
    public String h;
    public ArrayList<AdBreakInfo> i;
    public ArrayList<AdBreakClipInfo> j;

    public MediaInfo(String string2, int int3, String string4, MediaMetadata metadata, long long6, ArrayList tracks, TextTrackStyle textTrackStyle, String string9, ArrayList adBreaks, ArrayList adBreakClips) {
        this.a = string2;
        this.b = int3;
        this.c = string4;
        this.d = metadata;
        this.e = long6;
        this.f = tracks;
        this.g = textTrackStyle;
        this.h = string9;
        this.i = adBreaks;
        this.j = adBreakClips;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzi.a(this, parcel, flags);
    }
}
