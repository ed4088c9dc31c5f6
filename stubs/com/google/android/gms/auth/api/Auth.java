/*
 * Stand-in for Google Play services' Auth entry point (Play services can't be had here): the
 * Google sign-in API (f), its client key (c) and its calls (k).
 */
package com.google.android.gms.auth.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzc;
import com.google.android.gms.auth.api.signin.internal.zzd;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api$zza;
import com.google.android.gms.common.api.Api$zzc;

public final class Auth {
    public static final Api$zzc<zzd> c = new Api$zzc<>();
    public static final Api<GoogleSignInOptions> f = new Api<>("Auth.GOOGLE_SIGN_IN_API", new Api$zza<zzd, GoogleSignInOptions>() {
        @Override
        public zzd a(Context context, GoogleSignInOptions options) {
            return new zzd(options);
        }
    }, c);
    public static final GoogleSignInApi k = new zzc();

    private Auth() {
    }
}
