/*
 * Stand-in for Google Play services' zzfo (Play services can't be had here): the local rewarded video ad
 * that the ad client factory falls back to when Play services' ads can't be loaded; it serves no ad.
 */
package com.google.android.gms.internal;

public final class zzfo implements zznu {
}
