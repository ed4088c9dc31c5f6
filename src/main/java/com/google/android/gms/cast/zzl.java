/*
 * Converts MediaStatus to and from a Parcel in safe-parcel format over field ids 2 to 20. The
 * writer wraps all fields between a header and a closing call. The reader loops over tagged fields
 * up to the recorded end and decodes each by id into a local. It keeps defaults for absent ids,
 * rejects an overread, and passes the 19 values to the MediaStatus constructor in id order. Both
 * methods must keep the same id for each field.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.internal.safeparcel.zzc;

import java.util.ArrayList;

public class zzl
  implements Parcelable.Creator<MediaStatus>
{
  // Writes each field as a numbered safe-parcel entry; field 16 comes from p, there is no o.
  static void a(MediaStatus status, Parcel parcel, int flags)
  {
    int header = zzc.zzaZ(parcel);
    // Ids 2, 19 and 20 are nested parcelables and are the only writes that receive flags; the
    // reader decodes them through the CREATOR of MediaInfo, AdBreakStatus and VideoInfo.
    zzc.zza(parcel, 2, status.a, flags, false);
    zzc.zza(parcel, 3, status.b);
    zzc.zzc(parcel, 4, status.c);
    zzc.zza(parcel, 5, status.d);
    zzc.zzc(parcel, 6, status.e);
    zzc.zzc(parcel, 7, status.f);
    zzc.zza(parcel, 8, status.g);
    zzc.zza(parcel, 9, status.h);
    zzc.zza(parcel, 10, status.i);
    zzc.zza(parcel, 11, status.j);
    zzc.zza(parcel, 12, status.k, false);
    zzc.zzc(parcel, 13, status.l);
    zzc.zzc(parcel, 14, status.m);
    zzc.zza(parcel, 15, status.n, false);
    zzc.zzc(parcel, 16, status.p);
    // Field 17 is read back as an ArrayList of MediaQueueItem through its CREATOR.
    zzc.zzc(parcel, 17, status.q, false);
    zzc.zza(parcel, 18, status.r);
    zzc.zza(parcel, 19, status.s, flags, false);
    zzc.zza(parcel, 20, status.t, flags, false);
    zzc.zzJ(parcel, header);
  }
  
  @Override
  public MediaStatus createFromParcel(Parcel parcel)
  {
    // Each local starts at the value the constructor gets when its id is missing: null for objects
    // and arrays, and 0, 0.0 or false for primitives.
    boolean bool18 = false;
    boolean bool11 = false;
    int end = zzb.zzaY(parcel);
    MediaInfo mediaInfo = null;
    long long3 = 0L;
    int int4 = 0;
    double double5 = 0.0D;
    int int6 = 0;
    int int7 = 0;
    long long8 = 0L;
    long long9 = 0L;
    double double10 = 0.0D;
    long[] longs12 = null;
    int int13 = 0;
    int int14 = 0;
    String string15 = null;
    int int16 = 0;
    ArrayList queueItems = null;
    AdBreakStatus adBreakStatus = null;
    VideoInfo videoInfo = null;
    while (parcel.dataPosition() < end)
    {
      int header = zzb.zzaX(parcel);
      switch (zzb.zzdc(header))
      {
      // Unknown ids are handed to zzb.zzb instead of being stored.
      default: 
        zzb.zzb(parcel, header);
        break;
      case 2: 
        mediaInfo = (MediaInfo)zzb.zza(parcel, header, MediaInfo.CREATOR);
        break;
      case 3: 
        long3 = zzb.zzi(parcel, header);
        break;
      case 4: 
        int4 = zzb.zzg(parcel, header);
        break;
      case 5: 
        double5 = zzb.zzn(parcel, header);
        break;
      case 6: 
        int6 = zzb.zzg(parcel, header);
        break;
      case 7: 
        int7 = zzb.zzg(parcel, header);
        break;
      case 8: 
        long8 = zzb.zzi(parcel, header);
        break;
      case 9: 
        long9 = zzb.zzi(parcel, header);
        break;
      case 10: 
        double10 = zzb.zzn(parcel, header);
        break;
      case 11: 
        bool11 = zzb.zzc(parcel, header);
        break;
      case 12: 
        longs12 = zzb.zzx(parcel, header);
        break;
      case 13: 
        int13 = zzb.zzg(parcel, header);
        break;
      case 14: 
        int14 = zzb.zzg(parcel, header);
        break;
      case 15: 
        string15 = zzb.zzq(parcel, header);
        break;
      case 16: 
        int16 = zzb.zzg(parcel, header);
        break;
      case 17: 
        queueItems = zzb.zzc(parcel, header, MediaQueueItem.CREATOR);
        break;
      case 18: 
        bool18 = zzb.zzc(parcel, header);
        break;
      case 19: 
        adBreakStatus = (AdBreakStatus)zzb.zza(parcel, header, AdBreakStatus.CREATOR);
        break;
      case 20: 
        videoInfo = (VideoInfo)zzb.zza(parcel, header, VideoInfo.CREATOR);
      }
    }
    // Example: with end at 300, a field whose read finishes at 308 leaves the position past end,
    // so the exception is raised and no MediaStatus is built.
    if (parcel.dataPosition() != end)
    {
      StringBuilder message = new StringBuilder(37);
      message.append("Overread allowed size end=").append(end);
      throw new zzb.zza(message.toString(), parcel);
    }
    // The 19 arguments run in id order from 2 to 20, so int16 comes after string15 and before
    // queueItems.
    return new MediaStatus(mediaInfo, long3, int4, double5, int6, int7, long8, long9, double10, bool11, longs12, int13, int14, string15, int16, queueItems, bool18, adBreakStatus, videoInfo);
  }
  
  @Override
  public MediaStatus[] newArray(int size)
  {
    return new MediaStatus[size];
  }
}
