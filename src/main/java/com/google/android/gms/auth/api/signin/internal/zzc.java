/*
 * Implements GoogleSignInApi by handing each call to static helpers on zze. Sign-out and access
 * revocation pass the client along with its context. Building the sign-in Intent first fetches the
 * client's connected Auth.c client, casts it to zzd and passes on its field a.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class zzc implements GoogleSignInApi {
   @Override
   public final Intent a(GoogleApiClient client) {
      // The cast assumes the Auth.c client registered on this GoogleApiClient is a zzd; any other
      // type throws ClassCastException.
      return zze.a(client.getContext(), ((zzd)client.zza(Auth.c)).a);
   }

   @Override
   public final GoogleSignInResult a(Intent intent) {
      return zze.a(intent);
   }

   @Override
   public final PendingResult<Status> b(GoogleApiClient client) {
      return zze.a(client, client.getContext());
   }

   @Override
   public final PendingResult<Status> c(GoogleApiClient client) {
      return zze.b(client, client.getContext());
   }
}
