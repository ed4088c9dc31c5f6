/*
 * Acts as the Parcelable.Creator for GInAppPurchaseManagerInfoParcel, writing one as four binders
 * under field ids 3 to 6 and reading them back. The writer wraps each of fields a to d with zzd.a
 * and sends the resulting binder. createFromParcel collects binders by id and passes them to the
 * constructor in id order, so both sides must keep the same ids.
 */
package com.google.android.gms.ads.internal.purchase;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;
import com.google.android.gms.dynamic.zzd;

public class zza implements Parcelable.Creator<GInAppPurchaseManagerInfoParcel> {
    // Writes each binder under its safe-parcel field id.
    static void a(GInAppPurchaseManagerInfoParcel gInAppPurchaseManagerInfoParcel, Parcel out) {
        // The position returned here is passed to zzJ after the last field, bracketing the four
        // writes between the two calls.
        int start = zzc.zzaZ(out);
        zzc.zza(out, 3, zzd.a(gInAppPurchaseManagerInfoParcel.a).asBinder(), false);
        zzc.zza(out, 4, zzd.a(gInAppPurchaseManagerInfoParcel.b).asBinder(), false);
        zzc.zza(out, 5, zzd.a(gInAppPurchaseManagerInfoParcel.c).asBinder(), false);
        zzc.zza(out, 6, zzd.a(gInAppPurchaseManagerInfoParcel.d).asBinder(), false);
        zzc.zzJ(out, start);
    }

    /**
     * Ids not present in the parcel leave their binder null, and that null is passed to the
     * constructor as is. Ids other than 3 to 6 are skipped.
     */
    @Override
    public GInAppPurchaseManagerInfoParcel createFromParcel(Parcel parcel) {

        IBinder binderField6 = null;
        int end = zzb.zzaY(parcel);
        IBinder binderField3 = null;
        IBinder binderField4 = null;
        IBinder binderField5 = null;
        // Reads fields by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = zzb.zzaX(parcel);
            switch (zzb.zzdc(header)) {
                case 3:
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
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        // Only a read that stops exactly at end yields an object. Overrunning it throws with end
        // in the message. The builder's capacity of 37 covers the 26-character prefix plus an int
        // of up to 11 characters.
        if (parcel.dataPosition() == end) {
            return new GInAppPurchaseManagerInfoParcel(binderField3, binderField4, binderField5, binderField6);
        }
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=").append(end);
        throw new zzb.zza(stringBuilder.toString(), parcel);
    }

    @Override
    public GInAppPurchaseManagerInfoParcel[] newArray(int size) {
        return new GInAppPurchaseManagerInfoParcel[size];
    }
}
