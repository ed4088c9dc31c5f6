/*
 * Stand-in for Google Play services' per-API connection config (Play services can't be had here):
 * the API (a) and whether it is optional (b).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

public final class zzaag {
    public final Api<?> a;
    public final boolean b;

    public zzaag(Api<?> api, boolean optional) {
        this.a = api;
        this.b = optional;
    }
}
