/*
 * Stand-in for Google Play services' connected API holder (Play services can't be had here): an
 * API's client with the key it connects under; calls run against the client.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api$zza;
import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.Api$zze;
import com.google.android.gms.common.api.Result;

public class zzaaj<O> {
    public final Api$zze a;
    final Context context;
    private final Api<O> api;
    private final zzzz<O> key;

    public zzaaj(Context context, Api<O> api, Looper looper, Api$zze client, zzaag config,
                 com.google.android.gms.common.internal.zzg settings, Api$zza<? extends zzbai, zzbaj> signInBuilder) {
        this.context = context;
        this.api = api;
        this.a = client;
        this.key = new zzzz<>(api, null);
    }

    public final zzzz<O> getApiKey() {
        return this.key;
    }

    public final Api<O> getApi() {
        return this.api;
    }

    @SuppressWarnings("unchecked")
    public final <A extends Api$zzb, T extends zzaad$zza<? extends Result, A>> T doRead(T call) {
        call.b((A) this.a);
        return call;
    }

    public final <A extends Api$zzb, T extends zzaad$zza<? extends Result, A>> T doWrite(T call) {
        return doRead(call);
    }
}
