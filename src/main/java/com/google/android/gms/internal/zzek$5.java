/*
 * Gets the mobile ads settings manager for a context through the loader reached by zzek.d in a(),
 * or through the ClientApi call in a(zzew). A null loader result is reported to zzek.a with
 * "mobile_ads_settings" and replaced by a new zzfm.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public final class zzek$5 extends zzek$a {
  final Context a;

  public zzek$5(zzek owner, Context context) {
    super(owner);
    a = context;
  }

  public final Object a() throws RemoteException {
    zzey settingsManager = zzek.d(this.f).a(this.a);
    if (settingsManager != null) {
      return settingsManager;
    }
    zzek.a(this.a, "mobile_ads_settings");
    return new zzfm();
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.getMobileAdsSettingsManagerWithClientJarVersion(
        zzd.a(this.a), 10298000);
  }
}
