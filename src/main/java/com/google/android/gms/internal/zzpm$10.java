/*
 * Task that reads "content_url_hashes" from the zzpm.a preferences, using an empty string when
 * unset, and passes it in a Bundle under the same key to the callback, if one was given.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

final class zzpm$10 extends zzpm$a {
   final Context a;
   final zzpm$zzb b;

   zzpm$10(Context context, zzpm$zzb callback) {
      this.a = context;
      this.b = callback;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Bundle bundle = new Bundle();
      bundle.putString("content_url_hashes", preferences.getString("content_url_hashes", ""));
      if(this.b != null) {
         this.b.a(bundle);
      }

   }
}
