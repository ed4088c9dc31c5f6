package com.google.android.gms.internal;

import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

@VisibleForTesting
public abstract class zzek$a<T> {
  final zzek f;

  zzek$a(zzek owner) {
    this.f = owner;
  }

  /**
   * Creates the local instance of the delegate through clientApi.
   */
  @Nullable
  protected abstract T a(zzew clientApi) throws RemoteException;

  /**
   * Creates the remote instance of the delegate through the loaders held by the owning {@link
   * zzek}.
   */
  @Nullable
  protected abstract T a() throws RemoteException;

  /** Loads the delegate from ClientAPI using {@link #a(zzew)}. */
  @Nullable
  protected final T b() {
    // Both loaders return null instead of throwing, so a caller can try the other path when this
    // one yields nothing.
    zzew clientApi = zzek.a(f);

    if (clientApi == null) {
      zzqf.e("ClientApi class cannot be loaded.");
      return null;
    }
    try {
      // A RemoteException from the factory is logged and turned into null; other exceptions
      // propagate.
      return a(clientApi);
    } catch (RemoteException e) {
      zzqf.c("Cannot invoke local loader using ClientApi class", e);
      return null;
    }
  }

  /** Loads the delegate through the remote loader using {@link #a()}. */
  @Nullable
  protected final T c() {
    try {
      // Only RemoteException is caught here; a null from the subclass passes through unchanged.
      return a();
    } catch (RemoteException e) {
      zzqf.c("Cannot invoke remote loader", e);
      return null;
    }
  }
}
