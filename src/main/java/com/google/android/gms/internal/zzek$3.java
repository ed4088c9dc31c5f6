/*
 * Creates an interstitial ad manager for the owning zzek. It has the same shape as the banner
 * case, but it passes the int 2 to the loader from zzek.b and calls createInterstitialAdManager on
 * the ClientApi route.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public final class zzek$3 extends zzek$a {
  final Context a;
  final zzeg b;
  final String c;
  final zzka d;

  public zzek$3(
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
            .a(this.a, this.b, this.c, this.d, 2);
    if (adManager != null) {
      return adManager;
    }
    // A null loader result leads to a zzek.a call with the "interstitial" label, and a new zzfl is
    // returned in its place.
    zzek.a(this.a, "interstitial");
    return new zzfl();
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.createInterstitialAdManager(
        zzd.a(this.a),
        this.b,
        this.c,
        this.d,
        10298000);
  }
}
