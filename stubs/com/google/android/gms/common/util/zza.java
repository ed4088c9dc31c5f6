/*
 * Stand-in for Google Play services' array set (Play services can't be had here): a set.
 */
package com.google.android.gms.common.util;

import java.util.LinkedHashSet;

public class zza<E> extends LinkedHashSet<E> {
}
