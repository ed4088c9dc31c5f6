/*
 * Turns HintRequest objects into tagged Parcel fields and back. The static writer stores ids 1 to
 * 7 and then the version code under 1000, and createFromParcel loops over the headers, filling one
 * local per id before it calls the constructor. Here the nested CredentialPickerConfig sits under
 * id 1, while CredentialRequest stores its configs under ids 3 and 4.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzb.zza;

public class zzd implements Parcelable.Creator<HintRequest> {
    public zzd() {
        super();
    }

    // Writes the fields under the same ids that createFromParcel reads.
    static void a(HintRequest request, Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.zzc.zzaZ(parcel);
        // Only id 1 holds a Parcelable, so it is the only write that gets the caller's flags.
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 1, request.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 2, request.c);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 3, request.d);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 4, request.e, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 5, request.f);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 6, request.g, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 7, request.h, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 1000, request.a);
        com.google.android.gms.common.internal.safeparcel.zzc.zzJ(parcel, start);
    }

    @Override
    public HintRequest createFromParcel(Parcel parcel) {
        // Missing ids keep these starting values: the three flags stay false and the strings and
        // config stay null.
        String secondString = null;
        boolean thirdFlag = false;
        int end = zzb.zzaY(parcel);
        String firstString = null;
        String[] strings = null;
        boolean secondFlag = false;
        boolean firstFlag = false;
        CredentialPickerConfig config = null;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            // Ids 2, 3 and 5 all hold booleans, so mixing up their cases would silently swap flags
            // rather than cause a failure.
            switch(zzb.zzdc(header)) {
                case 1: {
                    config = (CredentialPickerConfig)zzb.zza(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                }
                case 2: {
                    firstFlag = zzb.zzc(parcel, header);
                    break;
                }
                case 3: {
                    secondFlag = zzb.zzc(parcel, header);
                    break;
                }
                case 4: {
                    strings = zzb.zzC(parcel, header);
                    break;
                }
                case 5: {
                    thirdFlag = zzb.zzc(parcel, header);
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
                // An unrecognised id is handed to zzb.zzb, which lets decoding carry on.
                default: {
                    zzb.zzb(parcel, header);
                    break;
                }
            }
        }

        // The loop exits once the position is at or beyond end, so this throws only when the last
        // read went past the declared size.
        if(parcel.dataPosition() != end) {
            throw new zza("Overread allowed size end=" + end, parcel);
        }

        // The constructor takes the version first and then the values in ascending id order.
        // Reordering either side breaks the other.
        return new HintRequest(versionCode, config, firstFlag, secondFlag, strings, thirdFlag, firstString, secondString);
    }

    @Override
    public HintRequest[] newArray(int size) {
        return new HintRequest[size];
    }
}
