/*
 * Stand-in for Google Play services' Google sign-in API (Play services can't be had here): the
 * sign-in intent, its result, sign-out and revoking access.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    Intent a(GoogleApiClient client);

    GoogleSignInResult a(Intent data);

    PendingResult<Status> b(GoogleApiClient client);

    PendingResult<Status> c(GoogleApiClient client);
}
