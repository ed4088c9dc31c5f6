/*
 * Converts PolylineOptions to and from a Parcel through tagged fields 2 through 12.
 * createFromParcel reads field headers until the end offset from zzb.zzaY, placing each known id
 * in a local and skipping unknown ones. Before building the object, it checks that reading stopped
 * exactly at that offset. The writer a writes fields a through k in id order.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzb.zza;
import com.google.android.gms.common.internal.safeparcel.zzc;

import java.util.ArrayList;

public class zzl implements Parcelable.Creator<PolylineOptions> {
    @Override
    public PolylineOptions createFromParcel(Parcel parcel) {
        int i = 0;
        float f = 0.0f;
        int end = zzb.zzaY(parcel);
        Cap cap = null;
        // Both caps default to null and are read with Cap.CREATOR. Id 9 fills cap2 and id 10 fills
        // cap, and the constructor receives cap2 first, matching fields h and i written under ids
        // 9 and 10.
        Cap cap2 = null;
        ArrayList arrayList = null;
        int i2 = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        float f2 = 0.0f;
        // Id 2 fills arrayList2 with LatLng values and id 12 fills arrayList with PatternItem
        // values. The constructor takes arrayList2 first and arrayList last, so swapping these
        // names would swap the two lists.
        ArrayList arrayList2 = null;
        // Each field header carries its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch (zzb.zzdc(header)) {
                case 2:
                    arrayList2 = zzb.zzc(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    f2 = zzb.zzl(parcel, header);
                    break;
                case 4:
                    i2 = zzb.zzg(parcel, header);
                    break;
                case 5:
                    f = zzb.zzl(parcel, header);
                    break;
                case 6:
                    z3 = zzb.zzc(parcel, header);
                    break;
                case 7:
                    z2 = zzb.zzc(parcel, header);
                    break;
                case 8:
                    z = zzb.zzc(parcel, header);
                    break;
                case 9:
                    cap2 = (Cap) zzb.zza(parcel, header, Cap.CREATOR);
                    break;
                case 10:
                    cap = (Cap) zzb.zza(parcel, header, Cap.CREATOR);
                    break;
                case 11:
                    i = zzb.zzg(parcel, header);
                    break;
                case 12:
                    arrayList = zzb.zzc(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new PolylineOptions(arrayList2, f2, i2, f, z3, z2, z, cap2, cap, i, arrayList);
        }
        // Thrown when the loop overshot the end offset; a parcel whose fields end exactly at it
        // returns normally.
        throw new zza(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public PolylineOptions[] newArray(int i) {
        return new PolylineOptions[i];
    }

    /**
     * The int is passed only to the two Cap writes for ids 9 and 10.
     */
    static void a(PolylineOptions polylineOptions, Parcel parcel, int i) {
        int start = zzc.zzaZ(parcel);
        zzc.zzc(parcel, 2, polylineOptions.a, false);
        zzc.zza(parcel, 3, polylineOptions.b);
        zzc.zzc(parcel, 4, polylineOptions.c);
        zzc.zza(parcel, 5, polylineOptions.d);
        zzc.zza(parcel, 6, polylineOptions.e);
        zzc.zza(parcel, 7, polylineOptions.f);
        zzc.zza(parcel, 8, polylineOptions.g);
        zzc.zza(parcel, 9, polylineOptions.h, i, false);
        zzc.zza(parcel, 10, polylineOptions.i, i, false);
        zzc.zzc(parcel, 11, polylineOptions.j);
        zzc.zzc(parcel, 12, polylineOptions.k, false);
        zzc.zzJ(parcel, start);
    }
}
