/*
 * Stand-in for Google Play services' Google sign-in client (Play services can't be had here): the
 * options that the API client was built with.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api$zze;

public class zzd implements Api$zze {
    public final GoogleSignInOptions a;

    public zzd(GoogleSignInOptions options) {
        this.a = options == null ? GoogleSignInOptions.e : options;
    }

    @Override
    public boolean zzvh() {
        return true;
    }

    @Override
    public boolean zzrd() {
        return false;
    }
}
