/*
 * Reads and writes ProxyRequest objects as tagged Parcel fields: a string, an int, a long, a byte
 * array and a Bundle under ids 1 to 5, plus a version code under 1000. The static writer sets
 * these in id order. createFromParcel gathers them by id and passes them to the constructor with
 * the version first.
 */
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb.zza;

public class zzc implements Parcelable.Creator<ProxyRequest> {
    public zzc() {
        super();
    }

    // Writes the fields under the same ids that createFromParcel reads.
    static void a(ProxyRequest request, Parcel parcel) {
        // The writer reads fields k to o for ids 1 to 5 and j for the version. The reader must map
        // each id back to the same constructor slot.
        int start = com.google.android.gms.common.internal.safeparcel.zzc.zzaZ(parcel);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 1, request.k, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 2, request.l);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 3, request.m);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 4, request.n, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 5, request.o, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 1000, request.j);
        com.google.android.gms.common.internal.safeparcel.zzc.zzJ(parcel, start);
    }

    @Override
    public ProxyRequest createFromParcel(Parcel parcel) {
        int intValue = 0;
        Bundle bundle = null;
        // The helpers are written out in full because the simple name zzb here refers to this
        // package's creator class.
        int end = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        long longValue = 0L;
        byte[] bytes = null;
        String string = null;
        int versionCode = 0;
        // A field that is absent keeps its starting value, for example a null Bundle or an int of
        // 0.
        while(parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.zzb.zzaX(parcel);
            switch(com.google.android.gms.common.internal.safeparcel.zzb.zzdc(header)) {
                case 1: {
                    string = com.google.android.gms.common.internal.safeparcel.zzb.zzq(parcel, header);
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
                    // Id 5 is read as a Bundle with zzs. The writer uses the same zza overload as
                    // for the byte array, so the two must stay matched by type.
                    bundle = com.google.android.gms.common.internal.safeparcel.zzb.zzs(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = com.google.android.gms.common.internal.safeparcel.zzb.zzg(parcel, header);
                    break;
                }
                // Any other id is handed to zzb.zzb instead of causing a failure.
                default: {
                    com.google.android.gms.common.internal.safeparcel.zzb.zzb(parcel, header);
                    break;
                }
            }
        }

        if(parcel.dataPosition() != end) {
            // zza here is the imported exception type, not this package's zza, because the
            // single-type import takes precedence. It is thrown only when a read passed end.
            throw new zza("Overread allowed size end=" + end, parcel);
        }

        // The arguments follow the version and then ascending id order.
        return new ProxyRequest(versionCode, string, intValue, longValue, bytes, bundle);
    }

    @Override
    public ProxyRequest[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
