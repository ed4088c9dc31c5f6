/*
 * Handles a binder call that signs the app out. It rejects any caller whose UID is not Google Play
 * services. It then reads the stored default account from zzn and connects a GoogleApiClient with
 * the matching options. On success it either signs out or clears the default account, and it
 * always disconnects the client afterwards.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public class zzl extends zzi.zza {
   private final Context a;

   public zzl(Context context) {
      this.a = context;
   }

   @Override
   public final void a() {
      // The check uses the binder caller's UID, so it only applies while running inside an
      // incoming binder transaction.
      if (!GooglePlayServicesUtil.zzf(this.a, Binder.getCallingUid())) {
         int callingUid = Binder.getCallingUid();
         throw new SecurityException((new StringBuilder(52)).append("Calling UID ").append(callingUid).append(" is not Google Play services.").toString());
      } else {
         zzn store = zzn.a(this.a);
         GoogleSignInAccount account = store.a();
         // With no stored account the default options are used; otherwise the options saved for
         // that account are used.
         GoogleSignInOptions options = GoogleSignInOptions.e;
         if (account != null) {
            options = store.b();
         }

         GoogleApiClient client = new GoogleApiClient.Builder(this.a).addApi(Auth.f, options).build();

         try {
            // blockingConnect blocks the calling binder thread until the connection resolves. A
            // failed connection just skips the sign-out.
            ConnectionResult result = client.blockingConnect();
            if (result.isSuccess()) {
               // A stored account is signed out; otherwise only the default account is cleared
               if (account != null) {
                  Auth.k.c(client);
               } else {
                  client.clearDefaultAccountAndReconnect();
               }
            }
         } finally {
            // Disconnect runs in finally so the client is released even if connecting or signing
            // out throws.
            client.disconnect();
         }
      }
   }
}
