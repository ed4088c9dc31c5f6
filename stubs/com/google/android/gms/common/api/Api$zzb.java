/*
 * Stand-in for Google Play services' API client type (Play services can't be had here): what an
 * API call runs against.
 */
package com.google.android.gms.common.api;

public interface Api$zzb {
}
