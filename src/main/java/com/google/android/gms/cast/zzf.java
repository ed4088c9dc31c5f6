/*
 * Wraps one int connection type for a parcelable join request. Equality, the hash and the text
 * form all come from that int alone, and parcel writing is handed to zzg, whose instance is also
 * the CREATOR.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzaa;
import com.google.android.gms.common.internal.safeparcel.zza;

public class zzf
  extends zza
{
  public static final Parcelable.Creator<zzf> CREATOR = new zzg();
  int a;
  
  /**
   * The no-argument form uses type 0, which toString prints as STRONG.
   */
  public zzf()
  {
    this(0);
  }
  
  zzf(int connectionType)
  {
    a = connectionType;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // The same reference is equal at once; otherwise only another zzf with the same int is equal,
    // which keeps equals consistent with hashCode.
    if (other != this)
    {
      if (!(other instanceof zzf)) {
        return false;
      }
      zzf options = (zzf)other;
      if (a != options.a) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    return zzaa.hashCode(Integer.valueOf(a));
  }
  
  @Override
  public String toString()
  {
    Object[] args = new Object[1];
    String str;
    // Only types 0 and 2 have a readable label.
    switch (a)
    {
    case 0: 
      str = "STRONG";
      break;
    case 2: 
      str = "INVISIBLE";
      break;
    default: 
      str = "UNKNOWN";
      break;
    }
    args[0] = str;
    return String.format("joinOptions(connectionType=%s)", args);
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    zzg.a(this, parcel);
  }
}
