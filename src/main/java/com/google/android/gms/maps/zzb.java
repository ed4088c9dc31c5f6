/*
 * Converts StreetViewPanoramaOptions to and from a safe-parcel Parcel, following the same pattern
 * as the GoogleMapOptions creator. The static writer emits fields 2 to 10 between zzaZ and zzJ,
 * and createFromParcel reads them back by number until the recorded end. Types must match on both
 * sides: 2 is a StreetViewPanoramaCamera, 3 a String, 4 a LatLng, 5 an Integer, and 6 to 10 are
 * bytes.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public class zzb implements Parcelable.Creator<StreetViewPanoramaOptions> {
    // Writes the options as safe-parcel fields 2 to 10.
    static void a(StreetViewPanoramaOptions options, Parcel out, int flags) {
        // The value kept here is closed by zzJ at the end, so every field write must sit between
        // the two calls.
        int start = zzc.zzaZ(out);
        // The parcelables at 2 and 4 receive the caller's flags. Fields 3 and 5 are written
        // without flags and read back with zzq and zzh.
        zzc.zza(out, 2, options.a, flags, false);
        zzc.zza(out, 3, options.b, false);
        zzc.zza(out, 4, options.c, flags, false);
        zzc.zza(out, 5, options.d, false);
        // Fields 6 to 10 pass through internal.zza.a and come back as bytes through zze.
        zzc.zza(out, 6, com.google.android.gms.maps.internal.zza.a(options.e));
        zzc.zza(out, 7, com.google.android.gms.maps.internal.zza.a(options.f));
        zzc.zza(out, 8, com.google.android.gms.maps.internal.zza.a(options.g));
        zzc.zza(out, 9, com.google.android.gms.maps.internal.zza.a(options.h));
        zzc.zza(out, 10, com.google.android.gms.maps.internal.zza.a(options.i));
        zzc.zzJ(out, start);
    }

    @Override
    public StreetViewPanoramaOptions createFromParcel(Parcel parcel) {
        // Unlike the map options reader, absent byte fields here default to 0, not -1, and the
        // Integer at 5 stays null. For example, a parcel holding only field 3 yields a null
        // camera, position and Integer with all five bytes 0.
        Integer integer = null;
        byte field10 = 0;
        // The end position of this object's data; the loop reads headers only while below it.
        int end = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        byte field9 = 0;
        byte field8 = 0;
        byte field7 = 0;
        byte field6 = 0;
        LatLng latLng = null;
        String str = null;
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        while (parcel.dataPosition() < end) {
            // The header's field number picks the case, and the whole header goes to the typed
            // read.
            int header = com.google.android.gms.common.internal.safeparcel.zzb.zzaX(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zzb.zzdc(header)) {
                case 2:
                    streetViewPanoramaCamera = (StreetViewPanoramaCamera) com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, header, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = com.google.android.gms.common.internal.safeparcel.zzb.zzq(parcel, header);
                    break;
                case 4:
                    latLng = (LatLng) com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    integer = com.google.android.gms.common.internal.safeparcel.zzb.zzh(parcel, header);
                    break;
                case 6:
                    field6 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 7:
                    field7 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 8:
                    field8 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 9:
                    field9 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 10:
                    field10 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                // Unrecognized field numbers are skipped, so extra fields in a parcel do not stop
                // the read.
                default:
                    com.google.android.gms.common.internal.safeparcel.zzb.zzb(parcel, header);
                    break;
            }
        }
        // Finishing past end means the last read overran this object, so this throws with end in
        // the message instead of returning corrupt options.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            throw new com.google.android.gms.common.internal.safeparcel.zzb.zza(stringBuilder.append("Overread allowed size end=").append(end).toString(), parcel);
        }
        // Arguments follow field order 2 to 10. The five byte arguments share a type, so a
        // misordering would compile silently.
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, str, latLng, integer, field6, field7, field8, field9, field10);
    }

    @Override
    public StreetViewPanoramaOptions[] newArray(int size) {
        return new StreetViewPanoramaOptions[size];
    }
}
