/*
 * Cancels the wrapped Future, allowing interruption of its thread, only when the zzqj it watches
 * is already cancelled; otherwise it does nothing.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Future;

final class zzpn$4 implements Runnable {
   final zzqj a;
   final Future b;

   zzpn$4(zzqj future, Future task) {
      this.a = future;
      this.b = task;
   }

   public final void run() {
      // Propagate cancellation to the underlying task
      if(this.a.isCancelled()) {
         this.b.cancel(true);
      }

   }
}
