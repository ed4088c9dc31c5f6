/*
 * Task that reads "request_in_session_count" from the zzpm.a preferences, taking -1 when it was
 * never stored, and passes it in a Bundle under the same key to the callback, if one was given.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

final class zzpm$3 extends zzpm$a {
   final Context a;
   final zzpm$zzb b;

   zzpm$3(Context context, zzpm$zzb callback) {
      this.a = context;
      this.b = callback;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Bundle bundle = new Bundle();
      bundle.putInt("request_in_session_count", preferences.getInt("request_in_session_count", -1));
      if(this.b != null) {
         this.b.a(bundle);
      }

   }
}
