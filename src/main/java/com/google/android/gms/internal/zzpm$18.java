/*
 * Task that saves the given int under "request_in_session_count" in the preferences from zzpm.a;
 * apply() queues the disk write rather than waiting for it.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class zzpm$18 extends zzpm$a {
   final Context a;
   final int b;

   zzpm$18(Context context, int requestCount) {
      this.a = context;
      this.b = requestCount;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Editor editor = preferences.edit();
      editor.putInt("request_in_session_count", this.b);
      editor.apply();
   }
}
