/*
 * Stand-in for Google Play services' cast API call (Play services can't be had here): a call that
 * runs against the cast client of its API client.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.Api$zzc;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

public abstract class zzyn extends zzaad$zza<Result, Api$zzb> {
    public static final Api$zzc<Api$zzb> KEY = new Api$zzc<>();

    protected zzyn(GoogleApiClient client) {
        super(KEY, client);
    }
}
