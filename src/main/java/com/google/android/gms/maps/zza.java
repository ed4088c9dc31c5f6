/*
 * Converts GoogleMapOptions to and from a safe-parcel Parcel. The static writer emits numbered
 * fields between zzaZ and zzJ. createFromParcel reads fields back by number until the recorded
 * end, in whatever order they appear. Both sides must agree on each number's type. Fields 2, 3 and
 * 6 to 15 are bytes, 4 is an int, 5 is a CameraPosition, 16 and 17 are Floats, and 18 is a
 * LatLngBounds. Adding or renumbering a field means changing both methods and the constructor call
 * together.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class zza implements Parcelable.Creator<GoogleMapOptions> {
    // Writes the options as safe-parcel fields 2 to 18 (13 is not used).
    static void a(GoogleMapOptions options, Parcel out, int flags) {
        // The position returned here is handed to zzJ after the last write, so every field write
        // has to stay between these two calls.
        int start = zzc.zzaZ(out);
        // Fields 2, 3, 6 to 12, 14 and 15 each pass through internal.zza.a before writing, and the
        // reader takes them back as bytes with zze.
        zzc.zza(out, 2, com.google.android.gms.maps.internal.zza.a(options.a));
        zzc.zza(out, 3, com.google.android.gms.maps.internal.zza.a(options.b));
        zzc.zzc(out, 4, options.c);
        // The nested parcelables at 5 and 18 get the caller's flags. The reader rebuilds them with
        // CameraPosition.CREATOR and LatLngBounds.CREATOR.
        zzc.zza(out, 5, options.d, flags, false);
        zzc.zza(out, 6, com.google.android.gms.maps.internal.zza.a(options.e));
        zzc.zza(out, 7, com.google.android.gms.maps.internal.zza.a(options.f));
        zzc.zza(out, 8, com.google.android.gms.maps.internal.zza.a(options.g));
        zzc.zza(out, 9, com.google.android.gms.maps.internal.zza.a(options.h));
        zzc.zza(out, 10, com.google.android.gms.maps.internal.zza.a(options.i));
        zzc.zza(out, 11, com.google.android.gms.maps.internal.zza.a(options.j));
        zzc.zza(out, 12, com.google.android.gms.maps.internal.zza.a(options.k));
        zzc.zza(out, 14, com.google.android.gms.maps.internal.zza.a(options.l));
        zzc.zza(out, 15, com.google.android.gms.maps.internal.zza.a(options.m));
        // Fields 16 and 17 come back through zzm into nullable Floats.
        zzc.zza(out, 16, options.n, false);
        zzc.zza(out, 17, options.o, false);
        zzc.zza(out, 18, options.p, flags, false);
        zzc.zzJ(out, start);
    }

    @Override
    public GoogleMapOptions createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default here. Field 4 defaults to 0, bytes to
        // -1, and objects to null. For example, a parcel holding only field 4 = 3 builds options
        // with every byte -1, both Floats null, and no camera or bounds.
        int field4 = 0;
        // The end position of this object's data bounds the loop below.
        int end = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        byte field2 = -1;
        byte field3 = -1;
        byte field6 = -1;
        byte field7 = -1;
        Float field16 = null;
        Float field17 = null;
        CameraPosition cameraPosition = null;
        byte field8 = -1;
        byte field9 = -1;
        byte field10 = -1;
        byte field11 = -1;
        byte field12 = -1;
        byte field14 = -1;
        byte field15 = -1;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            // zzdc pulls the field number from the header, and the same header is then passed to
            // the typed read call.
            int header = com.google.android.gms.common.internal.safeparcel.zzb.zzaX(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zzb.zzdc(header)) {
                case 2:
                    field2 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 3:
                    field3 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 4:
                    field4 = com.google.android.gms.common.internal.safeparcel.zzb.zzg(parcel, header);
                    break;
                case 5:
                    cameraPosition = (CameraPosition) com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, header, CameraPosition.CREATOR);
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
                case 11:
                    field11 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 12:
                    field12 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 14:
                    field14 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 15:
                    field15 = com.google.android.gms.common.internal.safeparcel.zzb.zze(parcel, header);
                    break;
                case 16:
                    field16 = com.google.android.gms.common.internal.safeparcel.zzb.zzm(parcel, header);
                    break;
                case 17:
                    field17 = com.google.android.gms.common.internal.safeparcel.zzb.zzm(parcel, header);
                    break;
                case 18:
                    latLngBounds = (LatLngBounds) com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, header, LatLngBounds.CREATOR);
                    break;
                // Unknown numbers, 13 included, are skipped with zzb.zzb rather than failing, so a
                // parcel carrying extra fields still loads.
                default:
                    com.google.android.gms.common.internal.safeparcel.zzb.zzb(parcel, header);
                    break;
            }
        }
        // Stopping anywhere but exactly at end means a read ran past this object's bounds. The
        // loop only exits at or past end, so this throws rather than returning options built from
        // misaligned data.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            throw new com.google.android.gms.common.internal.safeparcel.zzb.zza(stringBuilder.append("Overread allowed size end=").append(end).toString(), parcel);
        }
        // Arguments go in field-number order, 2 through 18 without 13. Swapping two byte arguments
        // would still compile, so this order must track the constructor.
        return new GoogleMapOptions(field2, field3, field4, cameraPosition, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, latLngBounds);
    }

    @Override
    public GoogleMapOptions[] newArray(int size) {
        return new GoogleMapOptions[size];
    }
}
