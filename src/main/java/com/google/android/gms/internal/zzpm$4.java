/*
 * Task that saves the given long under "first_ad_req_time_ms" in the preferences from zzpm.a;
 * apply() queues the disk write rather than waiting for it.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class zzpm$4 extends zzpm$a {
   final Context a;
   final long b;

   zzpm$4(Context context, long firstAdRequestTimeMs) {
      this.a = context;
      this.b = firstAdRequestTimeMs;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Editor editor = preferences.edit();
      editor.putLong("first_ad_req_time_ms", this.b);
      editor.apply();
   }
}
