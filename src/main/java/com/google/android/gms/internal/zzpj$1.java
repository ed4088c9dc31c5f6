package com.google.android.gms.internal;

final class zzpj$1 implements Runnable {
   final zzpj a;

   zzpj$1(zzpj task) {
      this.a = task;
   }

   /**
    * The thread is recorded before the work runs, so the task can reach its worker thread while
    * running.
    */
   public final void run() {
      // Record the worker thread on the task before running it
      zzpj.a(this.a, Thread.currentThread());
      this.a.a();
   }
}
