/*
 * Stand-in for Google Play services' sign-in hub (Play services can't be had here). The sign-in
 * intent opens Play services' sign-in screen with the options; its result carries the account that
 * the user picked (extra "googleSignInAccount", as JSON), or nothing when the user backed out
 * (status 12501, canceled). No account is made up here. A signed-in account is kept by the
 * sign-in store (zzn) as the default one, and sign-out or revoking forgets it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaaf;

import org.json.JSONException;

public final class zze {
    static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_CONFIG = "config";

    private zze() {
    }

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION).setPackage("com.google.android.gms")
                .putExtra(EXTRA_CONFIG, options.a())
                .putExtra("callingPackage", context.getPackageName());
    }

    public static GoogleSignInResult a(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (json == null) {
            return new GoogleSignInResult(null, new Status(12501));
        }
        try {
            return new GoogleSignInResult(GoogleSignInAccount.a(json), new Status(0));
        } catch (JSONException e) {
            return new GoogleSignInResult(null, new Status(8, e.getMessage(), null));
        }
    }

    public static PendingResult<Status> a(GoogleApiClient client, Context context) {
        zzn.a(context).c();
        return new zzaaf.zza<>(new Status(0));
    }

    public static PendingResult<Status> b(GoogleApiClient client, Context context) {
        zzn.a(context).c();
        return new zzaaf.zza<>(new Status(0));
    }
}
