/*
 * Creates a rewarded video ad object for a context and listener, through the loader reached by
 * zzek.f in a() or the ClientApi call in a(zzew). Unlike most siblings, this class and its
 * constructor are package-private.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

final class zzek$7 extends zzek$a {
  final Context a;
  final zzka b;

  zzek$7(zzek owner, Context context, zzka listener) {
    super(owner);
    a = context;
    b = listener;
  }

  public final Object a() throws RemoteException {
    zznu rewardedVideoAd = zzek.f(this.f).a(this.a, this.b);
    if (rewardedVideoAd != null) {
      return rewardedVideoAd;
    }
    // A null loader result is reported to zzek.a with "rewarded_video", and a new zzfo is
    // returned.
    zzek.a(this.a, "rewarded_video");
    return new zzfo();
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.createRewardedVideoAd(
        zzd.a(this.a), this.b, 10298000);
  }
}
