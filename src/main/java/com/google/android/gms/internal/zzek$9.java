/*
 * Creates an ad overlay bound to an Activity, either through the loader reached by zzek.h or
 * through the ClientApi createAdOverlay call.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public final class zzek$9 extends zzek$a {
  final Activity a;

  public zzek$9(zzek owner, Activity activity) {
    super(owner);
    a = activity;
  }

  public final Object a() throws RemoteException {
    zzkz adOverlay = zzek.h(this.f).a(this.a);
    if (adOverlay != null) {
      return adOverlay;
    }
    zzek.a((Context) this.a, "ad_overlay");
    // No fallback object exists for this kind, so after zzek.a gets "ad_overlay" the result is
    // null. The zzek$a base also gives null when it catches a RemoteException.
    return null;
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.createAdOverlay(zzd.a(this.a));
  }
}
