/*
 * Stand-in for Google Play services' zzfn (Play services can't be had here): the local native ad view delegate
 * that the ad client factory falls back to when Play services' ads can't be loaded; it serves no ad.
 */
package com.google.android.gms.internal;

public final class zzfn implements zzhh {
}
