/*
 * Stand-in for Google Play services' client settings (Play services can't be had here): the scopes
 * that every API needs (zzxL), and those that each optional API adds (zzxN).
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Api;

import java.util.Map;
import java.util.Set;

public final class zzg {
    private final Set<String> requiredScopes;
    private final Map<Api<?>, zza> optionalApis;

    public zzg(Set<String> requiredScopes, Map<Api<?>, zza> optionalApis) {
        this.requiredScopes = requiredScopes;
        this.optionalApis = optionalApis;
    }

    public Set<String> zzxL() {
        return this.requiredScopes;
    }

    public Map<Api<?>, zza> zzxN() {
        return this.optionalApis;
    }

    public static final class zza {
        public final Set<String> zzakq;

        public zza(Set<String> scopes) {
            this.zzakq = scopes;
        }
    }
}
