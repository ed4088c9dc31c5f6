/*
 * Converts MediaInfo to and from a Parcel in safe-parcel format. The static writer emits fields
 * with ids 2 to 11 between a header and a closing call. createFromParcel reads the same ids back,
 * keeps defaults for any that are absent and checks that it stopped exactly at the recorded end
 * before calling the MediaInfo constructor. Both methods must use the same ids, so changing one
 * means changing the other.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class zzi
  implements Parcelable.Creator<MediaInfo>
{
  // Writes each field as a numbered safe-parcel entry; lists are written read-only.
  static void a(MediaInfo info, Parcel parcel, int flags)
  {
    int header = zzc.zzaZ(parcel);
    zzc.zza(parcel, 2, info.a, false);
    zzc.zzc(parcel, 3, info.b);
    zzc.zza(parcel, 4, info.c, false);
    zzc.zza(parcel, 5, info.d, flags, false);
    zzc.zza(parcel, 6, info.e);
    zzc.zzc(parcel, 7, info.f, false);
    zzc.zza(parcel, 8, info.g, flags, false);
    zzc.zza(parcel, 9, info.h, false);
    // Null lists stay null instead of being wrapped, since Collections.unmodifiableList throws on
    // null.
    List adBreaks;
    if (info.i == null) {
      adBreaks = null;
    } else {
      adBreaks = Collections.unmodifiableList(info.i);
    }
    zzc.zzc(parcel, 10, adBreaks, false);
    List adBreakClips;
    if (info.j == null) {
      adBreakClips = null;
    } else {
      adBreakClips = Collections.unmodifiableList(info.j);
    }
    zzc.zzc(parcel, 11, adBreakClips, false);
    zzc.zzJ(parcel, header);
  }
  
  @Override
  public MediaInfo createFromParcel(Parcel parcel)
  {
    ArrayList adBreakClips = null;
    ArrayList adBreaks = null;
    int int3 = 0;
    // end is the position where this object's data stops, and the loop reads one tagged field per
    // pass until it reaches it.
    int end = zzb.zzaY(parcel);
    long long6 = 0L;
    String string2 = null;
    ArrayList tracks = null;
    TextTrackStyle textTrackStyle = null;
    String string4 = null;
    MediaMetadata metadata = null;
    String string9 = null;
    while (parcel.dataPosition() < end)
    {
      int header = zzb.zzaX(parcel);
      switch (zzb.zzdc(header))
      {
      // Ids this reader does not know go to zzb.zzb instead of into a field.
      default: 
        zzb.zzb(parcel, header);
        break;
      case 2: 
        string2 = zzb.zzq(parcel, header);
        break;
      case 3: 
        int3 = zzb.zzg(parcel, header);
        break;
      case 4: 
        string4 = zzb.zzq(parcel, header);
        break;
      case 5: 
        metadata = (MediaMetadata)zzb.zza(parcel, header, MediaMetadata.CREATOR);
        break;
      case 6: 
        long6 = zzb.zzi(parcel, header);
        break;
      case 7: 
        tracks = zzb.zzc(parcel, header, MediaTrack.CREATOR);
        break;
      case 8: 
        textTrackStyle = (TextTrackStyle)zzb.zza(parcel, header, TextTrackStyle.CREATOR);
        break;
      case 9: 
        string9 = zzb.zzq(parcel, header);
        break;
      case 10: 
        adBreaks = zzb.zzc(parcel, header, AdBreakInfo.CREATOR);
        break;
      case 11: 
        adBreakClips = zzb.zzc(parcel, header, AdBreakClipInfo.CREATOR);
      }
    }
    // Example: if end is 120 and the last field read leaves the position at 124, the read ran past
    // this object's data, so the exception is thrown and no MediaInfo is returned.
    if (parcel.dataPosition() != end)
    {
      StringBuilder message = new StringBuilder(37);
      message.append("Overread allowed size end=").append(end);
      throw new zzb.zza(message.toString(), parcel);
    }
    // The arguments follow field id order, from 2 through 11.
    return new MediaInfo(string2, int3, string4, metadata, long6, tracks, textTrackStyle, string9, adBreaks, adBreakClips);
  }
  
  @Override
  public MediaInfo[] newArray(int size)
  {
    return new MediaInfo[size];
  }
}
