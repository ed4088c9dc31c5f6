/*
 * Converts TileOverlayOptions to and from a Parcel as tagged fields 2 through 6: a binder, two
 * booleans and two floats. The static writer emits the ids in ascending order from fields a
 * through e. createFromParcel reads them back by id and passes them to the constructor in that
 * same order.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzb.zza;
import com.google.android.gms.common.internal.safeparcel.zzc;

public class zzr implements Parcelable.Creator<TileOverlayOptions> {
    static void a(TileOverlayOptions tileOverlayOptions, Parcel parcel) {
        int start = zzc.zzaZ(parcel);
        // Field a is turned into its binder with asBinder before writing, so the reader receives
        // only the IBinder under id 2.
        zzc.zza(parcel, 2, tileOverlayOptions.a.asBinder(), false);
        zzc.zza(parcel, 3, tileOverlayOptions.b);
        zzc.zza(parcel, 4, tileOverlayOptions.c);
        zzc.zza(parcel, 5, tileOverlayOptions.d);
        zzc.zza(parcel, 6, tileOverlayOptions.e);
        zzc.zzJ(parcel, start);
    }

    @Override
    public TileOverlayOptions createFromParcel(Parcel parcel) {
        IBinder iBinder = null;
        int end = zzb.zzaY(parcel);
        float f = 0.0f;
        // Id 5 defaults to true while id 3 defaults to false, so a parcel lacking id 5 still
        // yields true for that argument.
        boolean z = true;
        float f2 = 0.0f;
        boolean z2 = false;
        // Each field header carries its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch (zzb.zzdc(header)) {
                case 2:
                    iBinder = zzb.zzr(parcel, header);
                    break;
                case 3:
                    z2 = zzb.zzc(parcel, header);
                    break;
                case 4:
                    f2 = zzb.zzl(parcel, header);
                    break;
                case 5:
                    z = zzb.zzc(parcel, header);
                    break;
                case 6:
                    f = zzb.zzl(parcel, header);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new TileOverlayOptions(iBinder, z2, f2, z, f);
        }
        // Any overshoot past end stops decoding with this exception instead of returning a
        // partially read object.
        throw new zza(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public TileOverlayOptions[] newArray(int i) {
        return new TileOverlayOptions[i];
    }
}
