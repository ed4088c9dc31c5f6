/*
 * Stand-in for Google Play services' creator of the cast join options parcel (Play services can't
 * be had here): it writes and reads zzf, the first commit's, with the safe-parcel writer and reader.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;

public class zzg implements Parcelable.Creator<zzf> {
    static void a(zzf options, Parcel parcel) {
        int start = zzc.zzaZ(parcel);
        zzc.zzc(parcel, 2, options.a);
        zzc.zzJ(parcel, start);
    }

    @Override
    public zzf createFromParcel(Parcel parcel) {
        int end = zzb.zzaY(parcel);
        int connectionType = 0;
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            if (zzb.zzdc(header) == 2) {
                connectionType = zzb.zzg(parcel, header);
            } else {
                zzb.zzb(parcel, header);
            }
        }
        if (parcel.dataPosition() != end) {
            throw new zzb.zza("Overread allowed size end=" + end, parcel);
        }
        return new zzf(connectionType);
    }

    @Override
    public zzf[] newArray(int size) {
        return new zzf[size];
    }
}
