/*
 * Converts MarkerOptions to and from a Parcel as tagged fields numbered 2 through 15.
 * createFromParcel reads field headers until it reaches the end offset from zzb.zzaY. It stores
 * each known field in a local that starts at a default, then builds MarkerOptions from those
 * locals. The writer a writes the same ids in ascending order from the object's fields, between
 * zzc.zzaZ and zzc.zzJ. Field ids, not position, link the two sides, so a change on one side needs
 * the matching id on the other.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzb.zza;
import com.google.android.gms.common.internal.safeparcel.zzc;

public class zzh implements Parcelable.Creator<MarkerOptions> {
    @Override
    public MarkerOptions createFromParcel(Parcel parcel) {
        int end = zzb.zzaY(parcel);
        LatLng latLng = null;
        String str = null;
        String str2 = null;
        IBinder iBinder = null;
        float f = 0.0f;
        float f2 = 0.0f;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        float f3 = 0.0f;
        // Fields absent from the parcel keep these starting values. A parcel without id 12 yields
        // 0.5f for that argument, and one without id 14 yields 1.0f; the other floats default to
        // 0.
        float f4 = 0.5f;
        float f5 = 0.0f;
        float f6 = 1.0f;
        float f7 = 0.0f;
        // Each field header carries its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch (zzb.zzdc(header)) {
                case 2:
                    latLng = (LatLng) zzb.zza(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    str = zzb.zzq(parcel, header);
                    break;
                case 4:
                    str2 = zzb.zzq(parcel, header);
                    break;
                case 5:
                    iBinder = zzb.zzr(parcel, header);
                    break;
                case 6:
                    f = zzb.zzl(parcel, header);
                    break;
                case 7:
                    f2 = zzb.zzl(parcel, header);
                    break;
                case 8:
                    z = zzb.zzc(parcel, header);
                    break;
                case 9:
                    z2 = zzb.zzc(parcel, header);
                    break;
                case 10:
                    z3 = zzb.zzc(parcel, header);
                    break;
                case 11:
                    f3 = zzb.zzl(parcel, header);
                    break;
                case 12:
                    f4 = zzb.zzl(parcel, header);
                    break;
                case 13:
                    f5 = zzb.zzl(parcel, header);
                    break;
                case 14:
                    f6 = zzb.zzl(parcel, header);
                    break;
                case 15:
                    f7 = zzb.zzl(parcel, header);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new MarkerOptions(latLng, str, str2, iBinder, f, f2, z, z2, z3, f3, f4, f5, f6, f7);
        }
        // Reached when reading ran past the end offset. The builder capacity of 37 covers the
        // 26-character prefix plus an int of up to 11 characters, such as -2147483648.
        throw new zza(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public MarkerOptions[] newArray(int i) {
        return new MarkerOptions[i];
    }

    /**
     * The int argument is forwarded only to the nested write for id 2; the other fields are
     * written without it.
     */
    static void a(MarkerOptions markerOptions, Parcel parcel, int i) {
        int start = zzc.zzaZ(parcel);
        zzc.zza(parcel, 2, markerOptions.a, i, false);
        zzc.zza(parcel, 3, markerOptions.b, false);
        zzc.zza(parcel, 4, markerOptions.c, false);
        // When d is null, null is passed in place of a binder, so asBinder is never called on a
        // missing d.
        zzc.zza(parcel, 5, markerOptions.d == null ? null : markerOptions.d.a.asBinder(), false);
        zzc.zza(parcel, 6, markerOptions.e);
        zzc.zza(parcel, 7, markerOptions.f);
        zzc.zza(parcel, 8, markerOptions.g);
        zzc.zza(parcel, 9, markerOptions.h);
        zzc.zza(parcel, 10, markerOptions.i);
        zzc.zza(parcel, 11, markerOptions.j);
        zzc.zza(parcel, 12, markerOptions.k);
        zzc.zza(parcel, 13, markerOptions.l);
        zzc.zza(parcel, 14, markerOptions.m);
        zzc.zza(parcel, 15, markerOptions.n);
        zzc.zzJ(parcel, start);
    }
}
