/*
 * Shared base of the zzpm preference tasks, whose aJ_ override does nothing.
 */
package com.google.android.gms.internal;

abstract class zzpm$a extends zzpj {
   public final void aJ_() {
   }
}
