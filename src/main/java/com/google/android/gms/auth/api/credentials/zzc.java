/*
 * Reads and writes CredentialRequest objects in a tagged Parcel layout, where each value sits
 * under a numeric id. The static writer puts ids 1 to 7 between a start and a closing call, and
 * adds the version code last under id 1000. createFromParcel walks the headers up to the recorded
 * end, sorts each value into a local by id, and builds the request from those locals. Both methods
 * must use the same ids and value kinds, or values end up in the wrong constructor slot.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzb.zza;

public class zzc implements Parcelable.Creator<CredentialRequest> {
    public zzc() {
        super();
    }

    // Writes the fields under the same ids that createFromParcel reads.
    static void a(CredentialRequest request, Parcel parcel, int flags) {
        // The offset from zzaZ goes to zzJ at the end, so every field write must stay between
        // these two calls.
        int start = com.google.android.gms.common.internal.safeparcel.zzc.zzaZ(parcel);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 1, request.b);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 2, request.c, false);
        // Ids 3 and 4 carry nested CredentialPickerConfig objects, so the caller's flags are
        // passed on to them and not to the plain values.
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 3, request.d, flags, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 4, request.e, flags, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 5, request.f);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 6, request.g, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 7, request.h, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 1000, request.a);
        com.google.android.gms.common.internal.safeparcel.zzc.zzJ(parcel, start);
    }

    @Override
    public CredentialRequest createFromParcel(Parcel parcel) {
        // A local keeps its starting value when its id is missing from the parcel, so a parcel
        // without id 5 gives secondFlag false.
        boolean secondFlag = false;
        String secondString = null;
        int end = zzb.zzaY(parcel);
        String firstString = null;
        CredentialPickerConfig secondConfig = null;
        CredentialPickerConfig firstConfig = null;
        String[] strings = null;
        boolean firstFlag = false;
        int versionCode = 0;
        // Ids may come in any order because the switch works on the id taken from each header, not
        // on position.
        while(parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch(zzb.zzdc(header)) {
                case 1: {
                    firstFlag = zzb.zzc(parcel, header);
                    break;
                }
                case 2: {
                    strings = zzb.zzC(parcel, header);
                    break;
                }
                case 3: {
                    firstConfig = (CredentialPickerConfig)zzb.zza(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                }
                case 4: {
                    secondConfig = (CredentialPickerConfig)zzb.zza(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                }
                case 5: {
                    secondFlag = zzb.zzc(parcel, header);
                    break;
                }
                case 6: {
                    firstString = zzb.zzq(parcel, header);
                    break;
                }
                case 7: {
                    secondString = zzb.zzq(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = zzb.zzg(parcel, header);
                    break;
                }
                // An unknown id goes to zzb.zzb instead of causing a failure, so a parcel with
                // extra ids still decodes.
                default: {
                    zzb.zzb(parcel, header);
                    break;
                }
            }
        }

        // The loop stops once the position reaches or passes end, so this fires only when a read
        // ran past it. For example, with end 120 and a last value that leaves the position at 124,
        // the read fails.
        if(parcel.dataPosition() != end) {
            throw new zza("Overread allowed size end=" + end, parcel);
        }

        return new CredentialRequest(versionCode, firstFlag, strings, firstConfig, secondConfig, secondFlag, firstString, secondString);
    }

    @Override
    public CredentialRequest[] newArray(int size) {
        return new CredentialRequest[size];
    }
}
