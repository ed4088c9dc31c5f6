/*
 * Creates a search ad manager for the owning zzek. The loader route in a() passes a null listener
 * and the int 3, and the ClientApi route in a(zzew) takes no listener at all.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public final class zzek$2 extends zzek$a {
  final Context a;
  final zzeg b;
  final String c;

  public zzek$2(zzek owner, Context context, zzeg adSize, String adUnitId) {
    super(owner);
    a = context;
    b = adSize;
    c = adUnitId;
  }

  public final Object a() throws RemoteException {
    zzet adManager =
        zzek.b(this.f)
            .a(this.a, this.b, this.c, null, 3);
    if (adManager != null) {
      return adManager;
    }
    // On a null loader result, zzek.a gets the context and "search" and a new zzfl is returned, so
    // a() itself does not return null.
    zzek.a(this.a, "search");
    return new zzfl();
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.createSearchAdManager(
        zzd.a(a), b, c, 10298000);
  }
}
