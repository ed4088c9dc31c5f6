/*
 * Provides a UI action that resets the user connection and reconnects, treating any result other
 * than 3 as failure. Any failure, checked or not, leaves run as the original throwable through
 * sneakyThrow. The activity passed to run is not used.
 */
package com.garlemex.android.ui.activity;

import android.app.Activity;
import android.support.annotation.Nullable;

import unnamed.UiAction;
import unnamed.UserConnection;

final class RelogConnectAction implements UiAction<Activity> {
  final BlockingRelogActivity activity;

  RelogConnectAction(BlockingRelogActivity activity) {
    this.activity = activity;
  }

  public final void run(@Nullable Activity currentActivity) {
    try {
      UserConnection.reset();
      if(UserConnection.connect(true, false) != 3) {
        throw new Exception("Failed to connect user");
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Rethrows any throwable, checked ones included, without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic cast is erased, so no cast happens at runtime and the throwable passes through
    // as it is; the RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
