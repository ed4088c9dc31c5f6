/*
 * Task that saves the settings string under "app_settings_json" and its timestamp under
 * "app_settings_last_update_ms" in the preferences from zzpm.a. Both go through one editor, so a
 * single apply() queues them together.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class zzpm$14 extends zzpm$a {
   final Context a;
   final String b;
   final long c;

   zzpm$14(Context context, String settingsJson, long lastUpdateMs) {
      this.a = context;
      this.b = settingsJson;
      this.c = lastUpdateMs;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Editor editor = preferences.edit();
      editor.putString("app_settings_json", this.b);
      editor.putLong("app_settings_last_update_ms", this.c);
      editor.apply();
   }
}
