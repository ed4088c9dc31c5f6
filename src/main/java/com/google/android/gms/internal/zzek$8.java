/*
 * Creates an in-app purchase manager bound to an Activity, through the loader reached by zzek.g or
 * the ClientApi call. The Activity serves as the Context for zzek.a and, once wrapped, as the
 * ClientApi argument.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public final class zzek$8 extends zzek$a {
  final Activity a;

  public zzek$8(zzek owner, Activity activity) {
    super(owner);
    a = activity;
  }

  public final Object a() throws RemoteException {
    zzlf purchaseManager = zzek.g(this.f).a(this.a);
    if (purchaseManager != null) {
      return purchaseManager;
    }
    zzek.a((Context) this.a, "iap");
    // There is no fallback object here: after zzek.a is called, a() returns null, and callers of
    // the base's c() must handle that.
    return null;
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.createInAppPurchaseManager(zzd.a(this.a));
  }
}
