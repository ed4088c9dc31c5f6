/*
 * Task that reads "use_https" from the zzpm.a preferences, taking true when it was never stored,
 * and passes it in a Bundle under the same key to the callback, if one was given.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

final class zzpm$2 extends zzpm$a {
   final Context a;
   final zzpm$zzb b;

   zzpm$2(Context context, zzpm$zzb callback) {
      this.a = context;
      this.b = callback;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Bundle bundle = new Bundle();
      bundle.putBoolean("use_https", preferences.getBoolean("use_https", true));
      if(this.b != null) {
         this.b.a(bundle);
      }

   }
}
