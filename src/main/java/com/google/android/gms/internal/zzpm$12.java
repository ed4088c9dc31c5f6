/*
 * Task that saves the given boolean under "auto_collect_location" in the preferences from zzpm.a;
 * apply() queues the disk write rather than waiting for it.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class zzpm$12 extends zzpm$a {
   final Context a;
   final boolean b;

   zzpm$12(Context context, boolean autoCollectLocation) {
      this.a = context;
      this.b = autoCollectLocation;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Editor editor = preferences.edit();
      editor.putBoolean("auto_collect_location", this.b);
      editor.apply();
   }
}
