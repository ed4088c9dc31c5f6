/*
 * Serialises IdToken objects as two strings under ids 1 and 2, plus a version code under 1000, and
 * rebuilds them by reading tagged headers until the recorded end. The writer and the reader must
 * keep the same ids for each string.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzb.zza;

public class zze implements Parcelable.Creator<IdToken> {
    public zze() {
        super();
    }

    // Writes the fields under the same ids that createFromParcel reads.
    static void a(IdToken token, Parcel parcel) {
        int start = com.google.android.gms.common.internal.safeparcel.zzc.zzaZ(parcel);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 1, token.b, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 2, token.c, false);
        // The version is written after the data fields. The reader does not depend on this,
        // because it dispatches by id.
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 1000, token.a);
        com.google.android.gms.common.internal.safeparcel.zzc.zzJ(parcel, start);
    }

    @Override
    public IdToken createFromParcel(Parcel parcel) {
        String secondString = null;
        int end = zzb.zzaY(parcel);
        int versionCode = 0;
        String firstString = null;
        // If either string id is missing, that value stays null. If the version id is missing, it
        // stays 0.
        while(parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch(zzb.zzdc(header)) {
                case 1: {
                    firstString = zzb.zzq(parcel, header);
                    break;
                }
                case 2: {
                    secondString = zzb.zzq(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = zzb.zzg(parcel, header);
                    break;
                }
                // An unknown id is handed to zzb.zzb so the loop can move on.
                default: {
                    zzb.zzb(parcel, header);
                    break;
                }
            }
        }

        // This only triggers when a read ended past end, because the loop already stops at end.
        if(parcel.dataPosition() != end) {
            throw new zza("Overread allowed size end=" + end, parcel);
        }

        return new IdToken(versionCode, firstString, secondString);
    }

    @Override
    public IdToken[] newArray(int size) {
        return new IdToken[size];
    }
}
