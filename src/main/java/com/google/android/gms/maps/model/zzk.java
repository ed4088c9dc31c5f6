/*
 * Converts PolygonOptions to and from a Parcel using tagged fields 2 through 12. createFromParcel
 * loops over field headers up to the end offset from zzb.zzaY, keeping known values in locals and
 * skipping the others. It then passes those locals to the PolygonOptions constructor. The writer a
 * writes the object's fields a through k under the same ids.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzb.zza;
import com.google.android.gms.common.internal.safeparcel.zzc;

import java.util.ArrayList;

public class zzk implements Parcelable.Creator<PolygonOptions> {
    @Override
    public PolygonOptions createFromParcel(Parcel parcel) {
        float f = 0.0f;
        int end = zzb.zzaY(parcel);
        ArrayList latLngs = null;
        // Unlike the other lists, id 3 is read into this list in place rather than assigned. It is
        // therefore an empty list, never null, when id 3 is absent, while latLngs and arrayList2
        // stay null in that case.
        ArrayList arrayList = new ArrayList();
        float f2 = 0.0f;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        ArrayList arrayList2 = null;
        // Each field header carries its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch (zzb.zzdc(header)) {
                case 2:
                    latLngs = zzb.zzc(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    // Read with this class's class loader instead of a creator, matching the
                    // separate zzc.zzd call the writer uses for id 3.
                    zzb.zza(parcel, header, arrayList, getClass().getClassLoader());
                    break;
                case 4:
                    f = zzb.zzl(parcel, header);
                    break;
                case 5:
                    i4 = zzb.zzg(parcel, header);
                    break;
                case 6:
                    i3 = zzb.zzg(parcel, header);
                    break;
                case 7:
                    f2 = zzb.zzl(parcel, header);
                    break;
                case 8:
                    z3 = zzb.zzc(parcel, header);
                    break;
                case 9:
                    z2 = zzb.zzc(parcel, header);
                    break;
                case 10:
                    z = zzb.zzc(parcel, header);
                    break;
                case 11:
                    i2 = zzb.zzg(parcel, header);
                    break;
                case 12:
                    arrayList2 = zzb.zzc(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Argument order differs from read order: id 5 goes in as i4 and id 6 as i3, mirroring
            // fields d and e on the write side.
            return new PolygonOptions(latLngs, arrayList, f, i4, i3, f2, z3, z2, z, i2, arrayList2);
        }
        throw new zza(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public PolygonOptions[] newArray(int i) {
        return new PolygonOptions[i];
    }

    /**
     * Unlike the marker and polyline writers, this writer takes no flags value. Every field goes
     * out under its id between the zzaZ and zzJ calls, which must bracket all the writes.
     */
    static void a(PolygonOptions polygonOptions, Parcel parcel) {
        int start = zzc.zzaZ(parcel);
        zzc.zzc(parcel, 2, polygonOptions.a, false);
        zzc.zzd(parcel, 3, polygonOptions.b, false);
        zzc.zza(parcel, 4, polygonOptions.c);
        zzc.zzc(parcel, 5, polygonOptions.d);
        zzc.zzc(parcel, 6, polygonOptions.e);
        zzc.zza(parcel, 7, polygonOptions.f);
        zzc.zza(parcel, 8, polygonOptions.g);
        zzc.zza(parcel, 9, polygonOptions.h);
        zzc.zza(parcel, 10, polygonOptions.i);
        zzc.zzc(parcel, 11, polygonOptions.j);
        zzc.zzc(parcel, 12, polygonOptions.k, false);
        zzc.zzJ(parcel, start);
    }
}
