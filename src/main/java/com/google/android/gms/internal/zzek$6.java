/*
 * Creates a native ad view delegate for two FrameLayouts. The loader route in a() hands over the
 * context and both layouts. The ClientApi route in a(zzew) wraps only the two layouts and passes
 * no context or version int.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.zzd;

public final class zzek$6 extends zzek$a {
  /**
   * The field letters do not follow constructor order: a is the first layout, b the second and c
   * the context.
   */
  final Context c;
  final FrameLayout a;
  final FrameLayout b;

  public zzek$6(
      zzek owner, FrameLayout primary, FrameLayout secondary, Context context) {
    super(owner);
    this.a = primary;
    this.b = secondary;
    c = context;
  }

  public final Object a() throws RemoteException {
    zzhh viewDelegate = zzek.e(this.f).a(this.c, this.a, this.b);
    if (viewDelegate != null) {
      return viewDelegate;
    }
    zzek.a(this.c, "native_ad_view_delegate");
    return new zzfn();
  }

  public final Object a(zzew clientApi) throws RemoteException {
    return clientApi.createNativeAdViewDelegate(zzd.a(this.a), zzd.a(this.b));
  }
}
