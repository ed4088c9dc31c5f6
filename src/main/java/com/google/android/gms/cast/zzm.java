/*
 * Converts MediaTrack to and from a Parcel in safe-parcel format over field ids 2 to 9. The writer
 * takes no flags argument, since none of its fields is a nested parcelable. The reader decodes
 * tagged fields up to the recorded end, keeps defaults for missing ids and rejects an overread. It
 * then builds the track from the values in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;

public class zzm
  implements Parcelable.Creator<MediaTrack>
{
  // Writes each field as a numbered safe-parcel entry.
  static void a(MediaTrack track, Parcel parcel)
  {
    int header = zzc.zzaZ(parcel);
    zzc.zza(parcel, 2, track.a);
    zzc.zzc(parcel, 3, track.b);
    zzc.zza(parcel, 4, track.c, false);
    zzc.zza(parcel, 5, track.d, false);
    zzc.zza(parcel, 6, track.e, false);
    zzc.zza(parcel, 7, track.f, false);
    zzc.zzc(parcel, 8, track.g);
    zzc.zza(parcel, 9, track.h, false);
    zzc.zzJ(parcel, header);
  }
  
  @Override
  public MediaTrack createFromParcel(Parcel parcel)
  {
    int int3 = 0;
    String string9 = null;
    int end = zzb.zzaY(parcel);
    long long2 = 0L;
    String string4 = null;
    String string5 = null;
    String string6 = null;
    String string7 = null;
    int int8 = 0;
    // Ids 4 to 7 and 9 are all read as Strings, so swapping two of their ids on one side only
    // would silently exchange values rather than fail.
    while (parcel.dataPosition() < end)
    {
      int header = zzb.zzaX(parcel);
      switch (zzb.zzdc(header))
      {
      default: 
        zzb.zzb(parcel, header);
        break;
      case 2: 
        long2 = zzb.zzi(parcel, header);
        break;
      case 3: 
        int3 = zzb.zzg(parcel, header);
        break;
      case 4: 
        string4 = zzb.zzq(parcel, header);
        break;
      case 5: 
        string5 = zzb.zzq(parcel, header);
        break;
      case 6: 
        string6 = zzb.zzq(parcel, header);
        break;
      case 7: 
        string7 = zzb.zzq(parcel, header);
        break;
      case 8: 
        int8 = zzb.zzg(parcel, header);
        break;
      case 9: 
        string9 = zzb.zzq(parcel, header);
      }
    }
    // Example: with end at 80, a position of 84 after the loop means a read passed this object's
    // data, so the exception is thrown.
    if (parcel.dataPosition() != end)
    {
      StringBuilder message = new StringBuilder(37);
      message.append("Overread allowed size end=").append(end);
      throw new zzb.zza(message.toString(), parcel);
    }
    return new MediaTrack(long2, int3, string4, string5, string6, string7, int8, string9);
  }
  
  @Override
  public MediaTrack[] newArray(int size)
  {
    return new MediaTrack[size];
  }
}
