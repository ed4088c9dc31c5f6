/*
 * Writes zzor objects into a Parcel and reads them back in the safe-parcel layout, where each
 * value is tagged with a numeric field id. Method a writes ids 2 through 6 between a start mark
 * and a closing zzJ call, and createFromParcel reads headers until the recorded end, routing each
 * id to its local. The ids and value kinds on both sides must stay matched, or a field lands in
 * the wrong slot.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;

import java.util.ArrayList;

public class zzos implements Parcelable.Creator<zzor> {
   /**
    * zzaZ returns the start mark that zzJ takes last, so any new field has to be written between
    * these two calls.
    */
   static void a(zzor value, Parcel parcel) {
      int start = zzc.zzaZ(parcel);
      zzc.zza(parcel, 2, value.a, false);
      zzc.zza(parcel, 3, value.b, false);
      zzc.zza(parcel, 4, value.c);
      zzc.zza(parcel, 5, value.d);
      zzc.zzb(parcel, 6, value.e, false);
      zzc.zzJ(parcel, start);
   }

   public zzor createFromParcel(Parcel parcel) {
      int end = zzb.zzaY(parcel);
      ArrayList list = null;
      boolean secondFlag = false;
      boolean firstFlag = false;
      String secondString = null;
      String firstString = null;

      while(parcel.dataPosition() < end) {
         int header = zzb.zzaX(parcel);
         switch(zzb.zzdc(header)) {
         case 2:
            firstString = zzb.zzq(parcel, header);
            break;
         case 3:
            secondString = zzb.zzq(parcel, header);
            break;
         case 4:
            firstFlag = zzb.zzc(parcel, header);
            break;
         case 5:
            secondFlag = zzb.zzc(parcel, header);
            break;
         case 6:
            list = zzb.zzE(parcel, header);
            break;
         default:
            // An id other than 2 to 6 is handed to zzb.zzb with its header instead of being
            // stored, and the loop goes on.
            zzb.zzb(parcel, header);
         }
      }

      // The loop only stops at or past end, so a mismatch here means the reads ran past the
      // object's size, which is reported by throwing.
      if(parcel.dataPosition() != end) {
         StringBuilder builder = new StringBuilder(37);
         throw new zzb.zza(builder.append("Overread allowed size end=").append(end).toString(), parcel);
      } else {
         return new zzor(firstString, secondString, firstFlag, secondFlag, list);
      }
   }

   public zzor[] newArray(int size) {
      return new zzor[size];
   }
}
