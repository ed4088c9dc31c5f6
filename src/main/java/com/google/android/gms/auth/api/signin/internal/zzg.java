package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a parcelable result made of a version code, a mutable status code and an extras Bundle.
 * Both reading (CREATOR) and writing are delegated to zzf.
 */
public class zzg extends com.google.android.gms.common.internal.safeparcel.zza {
   public static final Parcelable.Creator<zzg> CREATOR = new zzf();
   final int a;
   public int b;
   Bundle c;

   zzg(int versionCode, int statusCode, Bundle extras) {
      this.a = versionCode;
      this.b = statusCode;
      this.c = extras;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      zzf.a(this, parcel);
   }
}
