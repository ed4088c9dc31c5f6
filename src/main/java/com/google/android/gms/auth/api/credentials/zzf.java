/*
 * Converts PasswordSpecification objects to and from tagged Parcel fields: a string, two lists,
 * two ints, and a version code under id 1000. The static writer fills these ids in order between
 * zzaZ and zzJ. createFromParcel reads the headers until end and passes the results to the
 * constructor with the version first.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzb.zza;

import java.util.ArrayList;

public class zzf implements Parcelable.Creator<PasswordSpecification> {
    public zzf() {
        super();
    }

    // Writes the fields under the same ids that createFromParcel reads.
    static void a(PasswordSpecification specification, Parcel parcel) {
        int start = com.google.android.gms.common.internal.safeparcel.zzc.zzaZ(parcel);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 1, specification.d, false);
        // Id 2 is written with zzb and read back with zzE, while id 3 uses zza and zzD. Each list
        // id must keep its matching writer and reader pair.
        com.google.android.gms.common.internal.safeparcel.zzc.zzb(parcel, 2, specification.e, false);
        com.google.android.gms.common.internal.safeparcel.zzc.zza(parcel, 3, specification.f, false);
        // Ids 4 and 5 are ints written with zzc, which the reader reads back through zzg.
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 4, specification.g);
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 5, specification.h);
        // The version code is read into the constructor's first argument, even though it is
        // written last.
        com.google.android.gms.common.internal.safeparcel.zzc.zzc(parcel, 1000, specification.c);
        com.google.android.gms.common.internal.safeparcel.zzc.zzJ(parcel, start);
    }

    @Override
    public PasswordSpecification createFromParcel(Parcel parcel) {
        // Both lists are raw ArrayList values and stay null if their ids are absent. The ints
        // default to 0.
        ArrayList secondList = null;
        int secondInt = 0;
        int end = zzb.zzaY(parcel);
        int firstInt = 0;
        ArrayList firstList = null;
        String string = null;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch(zzb.zzdc(header)) {
                case 1: {
                    string = zzb.zzq(parcel, header);
                    break;
                }
                case 2: {
                    firstList = zzb.zzE(parcel, header);
                    break;
                }
                case 3: {
                    secondList = zzb.zzD(parcel, header);
                    break;
                }
                case 4: {
                    firstInt = zzb.zzg(parcel, header);
                    break;
                }
                case 5: {
                    secondInt = zzb.zzg(parcel, header);
                    break;
                }
                case 1000: {
                    versionCode = zzb.zzg(parcel, header);
                    break;
                }
                // An unrecognised id is handed to zzb.zzb so the loop can move on without failing.
                default: {
                    zzb.zzb(parcel, header);
                    break;
                }
            }
        }

        // The loop stops at or past end, so a mismatch here means the last read overran the
        // declared size.
        if(parcel.dataPosition() != end) {
            throw new zza("Overread allowed size end=" + end, parcel);
        }

        // The arguments follow ascending id order after the version, so the first list comes from
        // id 2 and the second from id 3.
        return new PasswordSpecification(versionCode, string, firstList, secondList, firstInt, secondInt);
    }

    @Override
    public PasswordSpecification[] newArray(int size) {
        return new PasswordSpecification[size];
    }
}
