/*
 * Stand-in for Google Play services' availability exception (Play services can't be had here):
 * the connection result of each API that could not connect.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.zzaaj;
import com.google.android.gms.internal.zzzz;

import java.util.Map;

public class zzb extends Exception {
    private final Map<zzzz<?>, ConnectionResult> results;

    public zzb(Map<zzzz<?>, ConnectionResult> results) {
        super("Some APIs are not available");
        this.results = results;
    }

    public ConnectionResult zza(zzaaj<?> holder) {
        return this.results.get(holder.getApiKey());
    }

    public Map<zzzz<?>, ConnectionResult> zzvj() {
        return this.results;
    }
}
