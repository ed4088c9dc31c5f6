/*
 * Task that saves the given boolean under "use_https" in the preferences from zzpm.a; apply()
 * queues the disk write instead of blocking run.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class zzpm$1 extends zzpm$a {
   final Context a;
   final boolean b;

   zzpm$1(Context context, boolean useHttps) {
      this.a = context;
      this.b = useHttps;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Editor editor = preferences.edit();
      editor.putBoolean("use_https", this.b);
      editor.apply();
   }
}
