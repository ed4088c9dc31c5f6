/*
 * Creates a banner ad manager by one of two routes that the zzek$a base calls. a() uses the loader
 * that zzek.b returns for the owner f and passes the int 1. a(zzew) calls a ClientApi instance
 * with the context wrapped by zzd.a.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public final class zzek$1 extends zzek$a {
  final Context a;
  final zzeg b;
  final String c;
  final zzka d;

  public zzek$1(
      zzek owner,
      Context context,
      zzeg adSize,
      String adUnitId,
      zzka listener) {
    super(owner);
    a = context;
    b = adSize;
    c = adUnitId;
    d = listener;
  }

  public final Object a() throws RemoteException {
    zzet adManager =
        zzek.b(this.f)
            .a(this.a, this.b, this.c, this.d, 1);
    if (adManager != null) {
      return adManager;
    }
    // A null from the loader is not passed on: zzek.a gets the context and the "banner" label, and
    // then a new zzfl is returned instead.
    zzek.a(this.a, "banner");
    return new zzfl();
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.createBannerAdManager(
        zzd.a(this.a),
        this.b,
        this.c,
        this.d,
        10298000);
  }
}
