/*
 * Serialises ProxyResponse objects as tagged Parcel fields: an int, a PendingIntent, another int,
 * a Bundle and a byte array under ids 1 to 5, plus a version code under 1000. The writer forwards
 * the caller's flags only to the PendingIntent. The reader walks the headers until the recorded
 * end and builds the response with the version first and the other values in id order.
 */
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb.zza;

public class zzd implements Parcelable.Creator<ProxyResponse> {
    public zzd() {
        super();
    }

    // Writes the fields under the same ids that createFromParcel reads.
    static void a(ProxyResponse response, Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.zzc.zzaZ(parcel);
        // Ids 1 and 3 are ints written with zzc. The reader reads both with zzg.
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 1, response.b);
        // The PendingIntent is the only Parcelable here, so only this write gets the caller's
        // flags.
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 2, response.c, flags, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 3, response.d);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 4, response.e, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 5, response.f, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 1000, response.a);
        com.google.android.gms.common.internal.safeparcel.zzc.zzJ(parcel, start);
    }

    @Override
    public ProxyResponse createFromParcel(Parcel parcel) {
        byte[] bytes = null;
        int secondInt = 0;
        int end = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        Bundle bundle = null;
        // A missing id leaves the intent, Bundle and bytes null and the ints 0, so the constructor
        // must accept those values.
        PendingIntent intent = null;
        int firstInt = 0;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.zzb.zzaX(parcel);
            switch(com.google.android.gms.common.internal.safeparcel.zzb.zzdc(header)) {
                case 1: {
                    firstInt = com.google.android.gms.common.internal.safeparcel.zzb.zzg(parcel, header);
                    break;
                }
                case 2: {
                    // The reader passes PendingIntent.CREATOR so the nested object is rebuilt as a
                    // PendingIntent. The cast depends on that creator.
                    intent = (PendingIntent)com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, header,
                            PendingIntent.CREATOR);
                    break;
                }
                case 3: {
                    secondInt = com.google.android.gms.common.internal.safeparcel.zzb.zzg(parcel, header);
                    break;
                }
                case 4: {
                    bundle = com.google.android.gms.common.internal.safeparcel.zzb.zzs(parcel, header);
                    break;
                }
                case 5: {
                    bytes = com.google.android.gms.common.internal.safeparcel.zzb.zzt(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = com.google.android.gms.common.internal.safeparcel.zzb.zzg(parcel, header);
                    break;
                }
                // An unrecognised id is handed to zzb.zzb so the loop can move on.
                default: {
                    com.google.android.gms.common.internal.safeparcel.zzb.zzb(parcel, header);
                    break;
                }
            }
        }

        // The loop stops at or beyond end, so this throws only when the final read overran it. The
        // zza here is the imported exception type.
        if(parcel.dataPosition() != end) {
            throw new zza("Overread allowed size end=" + end, parcel);
        }

        // The order is the version, then ids 1 to 5. Swapping firstInt and secondInt would not be
        // caught at compile time, since both are ints.
        return new ProxyResponse(versionCode, firstInt, intent, secondInt, bundle, bytes);
    }

    @Override
    public ProxyResponse[] newArray(int size) {
        return new ProxyResponse[size];
    }
}
