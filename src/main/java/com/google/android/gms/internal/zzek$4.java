/*
 * Creates an ad loader builder from a context, an ad unit id and a listener. It either asks the
 * loader reached through zzek.c for the owner f or calls createAdLoaderBuilder directly on a
 * ClientApi instance.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public final class zzek$4 extends zzek$a {
  final Context a;
  final String b;
  final zzka c;

  public zzek$4(
      zzek owner,
      Context context,
      String adUnitId,
      zzka listener) {
    super(owner);
    a = context;
    b = adUnitId;
    c = listener;
  }

  public final Object a() throws RemoteException {
    zzer adLoaderBuilder =
        zzek.c(this.f)
            .a(this.a, this.b, this.c);
    if (adLoaderBuilder != null) {
      return adLoaderBuilder;
    }
    // When no builder comes back, zzek.a gets the "native_ad" label and a new zzfk is returned, so
    // a() does not return null.
    zzek.a(this.a, "native_ad");
    return new zzfk();
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.createAdLoaderBuilder(
        zzd.a(this.a),
        this.b,
        this.c,
        10298000);
  }
}
