/*
 * Task that saves the given boolean under "content_url_opted_out" in the preferences from zzpm.a;
 * apply() queues the disk write rather than waiting for it.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class zzpm$7 extends zzpm$a {
   final Context a;
   final boolean b;

   zzpm$7(Context context, boolean contentUrlOptedOut) {
      this.a = context;
      this.b = contentUrlOptedOut;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Editor editor = preferences.edit();
      editor.putBoolean("content_url_opted_out", this.b);
      editor.apply();
   }
}
