/*
 * Stand-in for Google Play services' API client key (Play services can't be had here): the key
 * that an API client is found under.
 */
package com.google.android.gms.common.api;

public final class Api$zzc<C extends Api$zzb> {
}
