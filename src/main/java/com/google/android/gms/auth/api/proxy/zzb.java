/*
 * Serialises zza objects from this package as tagged Parcel fields: a string, an int, a long, a
 * byte array and a second string under ids 1 to 5, plus a version code under 1000. The reader
 * loops over the headers until the recorded end and then builds a new zza from the collected
 * locals.
 */
package com.google.android.gms.auth.api.proxy;

import android.os.Parcel;
import android.os.Parcelable;

public class zzb implements Parcelable.Creator<zza> {
    public zzb() {
        super();
    }

    // Writes the fields under the same ids that createFromParcel reads.
    static void a(zza payload, Parcel parcel) {
        // In this package the simple name zzb refers to this class, and zza refers to the payload
        // type. For that reason, every safe-parcel helper and the exception type are written with
        // their full names.
        int start = com.google.android.gms.common.internal.safeparcel.zzc.zzaZ(parcel);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 1, payload.b, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 2, payload.c);
        // Id 3 holds a long, which the reader reads with zzi. If the writer and reader used
        // helpers for different widths, the rest of the parcel would be read out of alignment.
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 3, payload.d);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 4, payload.e, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 5, payload.f, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 1000, payload.a);
        com.google.android.gms.common.internal.safeparcel.zzc.zzJ(parcel, start);
    }

    @Override
    public zza createFromParcel(Parcel parcel) {
        int intValue = 0;
        String secondString = null;
        int end = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        // A missing id leaves its default value here. The int and long stay 0 and the strings and
        // bytes stay null.
        long longValue = 0L;
        byte[] bytes = null;
        String firstString = null;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.zzb.zzaX(parcel);
            switch(com.google.android.gms.common.internal.safeparcel.zzb.zzdc(header)) {
                case 1: {
                    firstString = com.google.android.gms.common.internal.safeparcel.zzb.zzq(parcel, header);
                    break;
                }
                case 2: {
                    intValue = com.google.android.gms.common.internal.safeparcel.zzb.zzg(parcel, header);
                    break;
                }
                case 3: {
                    longValue = com.google.android.gms.common.internal.safeparcel.zzb.zzi(parcel, header);
                    break;
                }
                case 4: {
                    bytes = com.google.android.gms.common.internal.safeparcel.zzb.zzt(parcel, header);
                    break;
                }
                case 5: {
                    secondString = com.google.android.gms.common.internal.safeparcel.zzb.zzq(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = com.google.android.gms.common.internal.safeparcel.zzb.zzg(parcel, header);
                    break;
                }
                // An unknown id is handed to zzb.zzb rather than causing an error, so decoding
                // carries on.
                default: {
                    com.google.android.gms.common.internal.safeparcel.zzb.zzb(parcel, header);
                    break;
                }
            }
        }

        // This only throws when a read ran past end, because the loop already stops at end.
        if(parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.zzb.zza("Overread allowed size end=" + end, parcel);
        }

        // The constructor order is the version, then ids 1 to 5.
        return new zza(versionCode, firstString, intValue, longValue, bytes, secondString);
    }

    @Override
    public zza[] newArray(int size) {
        return new zza[size];
    }
}
