/*
 * Task that saves the given string under "content_vertical_hashes" in the preferences from zzpm.a;
 * apply() queues the disk write rather than waiting for it.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class zzpm$11 extends zzpm$a {
   final Context a;
   final String b;

   zzpm$11(Context context, String verticalHashes) {
      this.a = context;
      this.b = verticalHashes;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Editor editor = preferences.edit();
      editor.putString("content_vertical_hashes", this.b);
      editor.apply();
   }
}
