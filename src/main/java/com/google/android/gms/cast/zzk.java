/*
 * Converts MediaQueueItem to and from a Parcel in safe-parcel format, using field ids 2 to 9. The
 * writer brackets the fields with a header and a closing call. The reader loops over tagged fields
 * until the recorded end, keeps defaults for missing ids and rejects an overread. It then builds
 * the item from the values in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;

public class zzk
  implements Parcelable.Creator<MediaQueueItem>
{
  // Writes each field as a numbered safe-parcel entry.
  static void a(MediaQueueItem item, Parcel parcel, int flags)
  {
    int header = zzc.zzaZ(parcel);
    // Field 2 is the only nested parcelable here, so it is the only write that takes flags; the
    // reader decodes it through MediaInfo.CREATOR.
    zzc.zza(parcel, 2, item.a, flags, false);
    zzc.zzc(parcel, 3, item.b);
    zzc.zza(parcel, 4, item.c);
    zzc.zza(parcel, 5, item.d);
    zzc.zza(parcel, 6, item.e);
    zzc.zza(parcel, 7, item.f);
    zzc.zza(parcel, 8, item.g, false);
    zzc.zza(parcel, 9, item.h, false);
    zzc.zzJ(parcel, header);
  }
  
  @Override
  public MediaQueueItem createFromParcel(Parcel parcel)
  {
    long[] longs8 = null;
    boolean bool4 = false;
    int end = zzb.zzaY(parcel);
    double double5 = 0.0D;
    double double6 = 0.0D;
    double double7 = 0.0D;
    String string9 = null;
    int int3 = 0;
    MediaInfo mediaInfo = null;
    // Each field is picked by its id, so order in the parcel does not matter. A field missing from
    // the parcel keeps the default set above, such as null for field 2 or 0.0 for fields 5 to 7.
    while (parcel.dataPosition() < end)
    {
      int header = zzb.zzaX(parcel);
      switch (zzb.zzdc(header))
      {
      default: 
        zzb.zzb(parcel, header);
        break;
      case 2: 
        mediaInfo = (MediaInfo)zzb.zza(parcel, header, MediaInfo.CREATOR);
        break;
      case 3: 
        int3 = zzb.zzg(parcel, header);
        break;
      case 4: 
        bool4 = zzb.zzc(parcel, header);
        break;
      case 5: 
        double5 = zzb.zzn(parcel, header);
        break;
      case 6: 
        double6 = zzb.zzn(parcel, header);
        break;
      case 7: 
        double7 = zzb.zzn(parcel, header);
        break;
      case 8: 
        longs8 = zzb.zzx(parcel, header);
        break;
      case 9: 
        string9 = zzb.zzq(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
    {
      StringBuilder message = new StringBuilder(37);
      message.append("Overread allowed size end=").append(end);
      throw new zzb.zza(message.toString(), parcel);
    }
    return new MediaQueueItem(mediaInfo, int3, bool4, double5, double6, double7, longs8, string9);
  }
  
  @Override
  public MediaQueueItem[] newArray(int size)
  {
    return new MediaQueueItem[size];
  }
}
