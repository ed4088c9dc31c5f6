/*
 * Stand-in for Google Play services' API client builder (Play services can't be had here): it
 * makes an API's client from its options.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public abstract class Api$zza<T extends Api$zze, O> {
    public abstract T a(Context context, O options);

    /** The order in which failed connections of several APIs are reported: lowest first. */
    public int getPriority() {
        return Integer.MAX_VALUE;
    }
}
