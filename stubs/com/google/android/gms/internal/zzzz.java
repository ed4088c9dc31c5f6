/*
 * Stand-in for Google Play services' API key (Play services can't be had here): an API with the
 * options it was added with; two keys are equal when both are.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzaa;

public final class zzzz<O> {
    private final Api<O> api;
    private final O options;

    public zzzz(Api<O> api, O options) {
        this.api = api;
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzzz && ((zzzz<?>) other).api == this.api && zzaa.equal(((zzzz<?>) other).options, this.options);
    }

    @Override
    public int hashCode() {
        return zzaa.hashCode(this.api, this.options);
    }
}
