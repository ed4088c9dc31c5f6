/*
 * Stand-in for Google Play services' API descriptor (Play services can't be had here): an API's
 * name, the builder of its client and the key that the client is found under.
 */
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;
    private final Api$zza<?, O> builder;
    private final Api$zzc<?> key;

    public <C extends Api$zze> Api(String name, Api$zza<C, O> builder, Api$zzc<C> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public Api$zza<?, O> zzve() {
        return this.builder;
    }

    public Api$zzc<?> zzvg() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }
}
