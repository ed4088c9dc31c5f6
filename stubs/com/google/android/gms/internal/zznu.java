/*
 * Stand-in for Google Play services' zznu, a rewarded video ad (Play services can't be had here): the type
 * that the first commit's ad client factory hands out; none of its members is called.
 */
package com.google.android.gms.internal;

public interface zznu {
}
