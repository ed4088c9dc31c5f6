/*
 * Acts as the Parcelable.Creator for AdOverlayInfoParcel, writing one into a Parcel as a tagged
 * object and rebuilding one from such a Parcel. The writer a puts sixteen values under field ids 2
 * to 17. createFromParcel reads entries back by id into locals, then passes them to the
 * constructor in id order. The two sides agree only through these ids and value kinds, so a
 * changed id or type on one side must be matched on the other. Fields b, c, d, e, i and n travel
 * as the binders of the objects zzd.a builds around them.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;
import com.google.android.gms.dynamic.zzd;
import com.google.android.gms.internal.zzqh;

public class zzg implements Parcelable.Creator<AdOverlayInfoParcel> {
    // Writes each field under its safe-parcel field id.
    static void a(AdOverlayInfoParcel adOverlayInfoParcel, Parcel out, int flags) {
        // The position returned here is handed to zzJ after the last field, so every field write
        // must sit between these two calls.
        int start = zzc.zzaZ(out);
        // Fields 2, 14 and 17 are nested parcelables and are the only writes that pass on the
        // caller's flags.
        zzc.zza(out, 2, adOverlayInfoParcel.a, flags, false);
        zzc.zza(out, 3, zzd.a(adOverlayInfoParcel.b).asBinder(), false);
        zzc.zza(out, 4, zzd.a(adOverlayInfoParcel.c).asBinder(), false);
        zzc.zza(out, 5, zzd.a(adOverlayInfoParcel.d).asBinder(), false);
        zzc.zza(out, 6, zzd.a(adOverlayInfoParcel.e).asBinder(), false);
        zzc.zza(out, 7, adOverlayInfoParcel.f, false);
        zzc.zza(out, 8, adOverlayInfoParcel.g);
        zzc.zza(out, 9, adOverlayInfoParcel.h, false);
        zzc.zza(out, 10, zzd.a(adOverlayInfoParcel.i).asBinder(), false);
        zzc.zzc(out, 11, adOverlayInfoParcel.j);
        zzc.zzc(out, 12, adOverlayInfoParcel.k);
        zzc.zza(out, 13, adOverlayInfoParcel.l, false);
        zzc.zza(out, 14, adOverlayInfoParcel.m, flags, false);
        zzc.zza(out, 15, zzd.a(adOverlayInfoParcel.n).asBinder(), false);
        zzc.zza(out, 16, adOverlayInfoParcel.o, false);
        zzc.zza(out, 17, adOverlayInfoParcel.p, flags, false);
        zzc.zzJ(out, start);
    }

    /**
     * Any id never seen leaves its local at null, false or 0, so a parcel lacking a field still
     * builds an object with that default.
     */
    @Override
    public AdOverlayInfoParcel createFromParcel(Parcel parcel) {

        com.google.android.gms.ads.internal.overlay.zzc overlayConfig = null;
        // end marks where this object's data stops. Both the loop and the final check compare the
        // read position against it.
        int end = zzb.zzaY(parcel);
        IBinder binderField4 = null;
        IBinder binderField3 = null;
        IBinder binderField6 = null;
        IBinder binderField5 = null;
        String stringField7 = null;
        boolean flagField8 = false;
        String stringField9 = null;
        IBinder binderField10 = null;
        int intField11 = 0;
        int intField12 = 0;
        String stringField13 = null;
        zzqh parcelableField14 = null;
        IBinder binderField15 = null;
        String stringField16 = null;
        com.google.android.gms.ads.internal.zzn parcelableField17 = null;
        // Reads fields by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch (zzb.zzdc(header)) {
                case 2:
                    overlayConfig = (com.google.android.gms.ads.internal.overlay.zzc) zzb.zza(parcel, header,
                            com.google.android.gms.ads.internal.overlay.zzc.CREATOR);
                    break;
                case 3:
                    // The binder locals are declared out of id order, but each case stores into
                    // the local of its own id, and the constructor call takes them as 3, 4, 5, 6.
                    binderField3 = zzb.zzr(parcel, header);
                    break;
                case 4:
                    binderField4 = zzb.zzr(parcel, header);
                    break;
                case 5:
                    binderField5 = zzb.zzr(parcel, header);
                    break;
                case 6:
                    binderField6 = zzb.zzr(parcel, header);
                    break;
                case 7:
                    stringField7 = zzb.zzq(parcel, header);
                    break;
                case 8:
                    flagField8 = zzb.zzc(parcel, header);
                    break;
                case 9:
                    stringField9 = zzb.zzq(parcel, header);
                    break;
                case 10:
                    binderField10 = zzb.zzr(parcel, header);
                    break;
                case 11:
                    intField11 = zzb.zzg(parcel, header);
                    break;
                case 12:
                    intField12 = zzb.zzg(parcel, header);
                    break;
                case 13:
                    stringField13 = zzb.zzq(parcel, header);
                    break;
                case 14:
                    parcelableField14 = (zzqh) zzb.zza(parcel, header, zzqh.CREATOR);
                    break;
                case 15:
                    binderField15 = zzb.zzr(parcel, header);
                    break;
                case 16:
                    stringField16 = zzb.zzq(parcel, header);
                    break;
                case 17:
                    parcelableField17 = (com.google.android.gms.ads.internal.zzn) zzb.zza(parcel, header,
                            com.google.android.gms.ads.internal.zzn.CREATOR);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        // Landing exactly on end means every entry was consumed within bounds. A position past end
        // means an entry overran the object, so an exception is thrown instead of returning a
        // partial object.
        if (parcel.dataPosition() == end) {
            return new AdOverlayInfoParcel(overlayConfig, binderField3, binderField4, binderField5, binderField6, stringField7, flagField8, stringField9, binderField10, intField11, intField12, stringField13, parcelableField14, binderField15, stringField16, parcelableField17);
        }
        // The capacity of 37 fits the 26-character prefix plus the longest int, which is 11
        // characters for -2147483648.
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=").append(end);
        throw new zzb.zza(stringBuilder.toString(), parcel);
    }

    /**
     * Returns an array of the requested length with every element null, as the Parcelable
     * framework expects.
     */
    @Override
    public AdOverlayInfoParcel[] newArray(int size) {
        return new AdOverlayInfoParcel[size];
    }
}
