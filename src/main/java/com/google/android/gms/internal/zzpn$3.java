/*
 * Runs the Callable on the current thread and settles the zzqj with its result. If call throws,
 * the exception is reported through zzw.i() under "AdThreadPool.submit" and then passed to the
 * future's a.
 */
package com.google.android.gms.internal;

import android.os.Process;

import com.google.android.gms.ads.internal.zzw;

import java.util.concurrent.Callable;

final class zzpn$3 implements Runnable {
   final zzqj a;
   final Callable b;

   zzpn$3(zzqj future, Callable callable) {
      this.a = future;
      this.b = callable;
   }

   public final void run() {
      try {
         // Run the work at background priority
         Process.setThreadPriority(10);
         this.a.b(this.b.call());
      } catch (Exception e) {
         zzw.i().a(e, "AdThreadPool.submit");
         this.a.a(e);
      }

   }
}
