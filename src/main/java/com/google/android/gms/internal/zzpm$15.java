/*
 * Task that reads "app_settings_json" and "app_settings_last_update_ms" from the zzpm.a
 * preferences, defaulting to an empty string and 0, and passes both in one Bundle under the same
 * keys to the callback, if one was given.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

final class zzpm$15 extends zzpm$a {
   final Context a;
   final zzpm$zzb b;

   zzpm$15(Context context, zzpm$zzb callback) {
      this.a = context;
      this.b = callback;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Bundle bundle = new Bundle();
      bundle.putString("app_settings_json", preferences.getString("app_settings_json", ""));
      bundle.putLong("app_settings_last_update_ms", preferences.getLong("app_settings_last_update_ms", 0L));
      if(this.b != null) {
         this.b.a(bundle);
      }

   }
}
