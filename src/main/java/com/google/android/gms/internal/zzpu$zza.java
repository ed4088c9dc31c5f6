/*
 * Immutable value holding a name, a lower and upper bound, a percent and a count, with equals,
 * hashCode and toString all covering these five fields.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzaa;

public class zzpu$zza {
   public final String a;
   public final double b;
   public final double c;
   public final double d;
   public final int e;

   /**
    * The field order differs from the parameter order: minBound goes to c and maxBound to b, so
    * code reading b gets the upper bound.
    */
   public zzpu$zza(String name, double minBound, double maxBound, double percent, int count) {
      this.a = name;
      this.c = minBound;
      this.b = maxBound;
      this.d = percent;
      this.e = count;
   }

   public boolean equals(Object o) {
      boolean result;
      if(o instanceof zzpu$zza) {
         zzpu$zza other = (zzpu$zza)o;
         // Bounds are compared with ==, while percent uses Double.compare, so two NaN percents
         // count as equal, and percents of 0.0 and -0.0 do not.
         if(zzaa.equal(this.a, other.a) && this.b == other.b && this.c == other.c && this.e == other.e && Double.compare(this.d, other.d) == 0) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   public int hashCode() {
      String name = this.a;
      Double maxBound = Double.valueOf(this.b);
      Double minBound = Double.valueOf(this.c);
      Double percent = Double.valueOf(this.d);
      Integer count = Integer.valueOf(this.e);
      // Passes the five fields to zzaa.hashCode in the order name, max, min, percent, count.
      return zzaa.hashCode(new Object[]{name, maxBound, minBound, percent, count});
   }

   public String toString() {
      return zzaa.zzv(this).zzg("name", this.a).zzg("minBound", Double.valueOf(this.c)).zzg("maxBound", Double.valueOf(this.b)).zzg("percent", Double.valueOf(this.d)).zzg("count", Integer.valueOf(this.e)).toString();
   }
}
