/*
 * Accumulates a hash: each call sets b to b × 31 plus the value's hash, with null and false adding
 * 0.
 */
package com.google.android.gms.auth.api.signin.internal;

public class zzh {
   static int a = 31;
   public int b = 1;

   public final zzh a(Object value) {
      this.b = this.b * a + (value == null ? 0 : value.hashCode());
      return this;
   }

   public final zzh a(boolean value) {
      this.b = this.b * a + (value ? 1 : 0);
      return this;
   }
}
