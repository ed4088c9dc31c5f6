/*
 * Thread factory naming threads "AdWorker(name) #n", where n starts at 1 and rises per instance
 * through an atomic counter.
 */
package com.google.android.gms.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class zzpn$5 implements ThreadFactory {
   final String a;
   private final AtomicInteger b;

   zzpn$5(String name) {
      this.a = name;
      this.b = new AtomicInteger(1);
   }

   public final Thread newThread(Runnable runnable) {
      String name = this.a;
      int index = this.b.getAndIncrement();
      // The capacity of 23 fits the 12 fixed characters plus up to 11 for the index; it only sizes
      // the buffer.
      StringBuilder builder = new StringBuilder(23 + String.valueOf(name).length());
      return new Thread(runnable, builder.append("AdWorker(").append(name).append(") #").append(index).toString());
   }
}
