/*
 * Adapts a Runnable to a Callable that runs it and returns null.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

final class zzpn$1 implements Callable {
   final Runnable a;

   zzpn$1(Runnable runnable) {
      this.a = runnable;
   }

   public final Object call() {
      this.a.run();
      return null;
   }
}
