/*
 * Keeps names and their bounds in three parallel lists, one for names, one for upper bounds in b
 * and one for lower bounds in c. Each add inserts at the same index in all three, so the lists
 * stay in step and stay sorted by lower bound, then upper bound.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

public class zzpu$zzb {
   private final List<String> a;
   private final List<Double> b;
   private final List<Double> c;

   public zzpu$zzb() {
      this.a = new ArrayList<>();
      this.b = new ArrayList<>();
      this.c = new ArrayList<>();
   }

   public final zzpu$zzb a(String name, double min, double max) {
      // Keep entries ordered by minimum bound, then by maximum bound
      int i;
      for(i = 0; i < this.a.size(); ++i) {
         double currentMin = this.c.get(i).doubleValue();
         double currentMax = this.b.get(i).doubleValue();
         // Example: with entries (1,5) and (2,3), adding min 1, max 4 stops at index 0 because 4 <
         // 5, so it goes first. A pair equal to an existing one goes after it.
         if(min < currentMin || currentMin == min && max < currentMax) {
            break;
         }
      }

      this.a.add(i, name);
      this.c.add(i, Double.valueOf(min));
      this.b.add(i, Double.valueOf(max));
      return this;
   }
}
