/*
 * Stand-in for Google Play services' creator of the sign-in result parcel (Play services can't be
 * had here): it writes and reads zzg, the first commit's, with the safe-parcel writer and reader.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;

public class zzf implements Parcelable.Creator<zzg> {
    static void a(zzg result, Parcel parcel) {
        int start = zzc.zzaZ(parcel);
        zzc.zzc(parcel, 1, result.a);
        zzc.zzc(parcel, 2, result.b);
        zzc.zza(parcel, 3, result.c, false);
        zzc.zzJ(parcel, start);
    }

    @Override
    public zzg createFromParcel(Parcel parcel) {
        int end = zzb.zzaY(parcel);
        int versionCode = 0;
        int statusCode = 0;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch (zzb.zzdc(header)) {
                case 1:
                    versionCode = zzb.zzg(parcel, header);
                    break;
                case 2:
                    statusCode = zzb.zzg(parcel, header);
                    break;
                case 3:
                    extras = zzb.zzs(parcel, header);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new zzb.zza("Overread allowed size end=" + end, parcel);
        }
        return new zzg(versionCode, statusCode, extras);
    }

    @Override
    public zzg[] newArray(int size) {
        return new zzg[size];
    }
}
