/*
 * Stand-in for Google Play services' API client (Play services can't be had here): whether it
 * signs in, and whether it takes part in the separate sign-in connection.
 */
package com.google.android.gms.common.api;

public interface Api$zze extends Api$zzb {
    boolean zzvh();

    boolean zzrd();
}
