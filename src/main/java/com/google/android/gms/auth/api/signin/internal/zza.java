/*
 * Provides a callback base for the sign-in callback interface in which every callback throws
 * UnsupportedOperationException. The account callback is final, so subclasses cannot replace it.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class zza extends zzj.zza {
   @Override
   public void a(Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void b(Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void a(GoogleSignInAccount account, Status status) {
      throw new UnsupportedOperationException();
   }
}
