/*
 * Stand-in for Google Play services' zzfk (Play services can't be had here): the local ad loader builder
 * that the ad client factory falls back to when Play services' ads can't be loaded; it serves no ad.
 */
package com.google.android.gms.internal;

public final class zzfk implements zzer {
}
