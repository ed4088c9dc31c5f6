/*
 * Task that saves the given string under "content_url_hashes" in the preferences from zzpm.a;
 * apply() queues the disk write rather than waiting for it.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class zzpm$9 extends zzpm$a {
   final Context a;
   final String b;

   zzpm$9(Context context, String contentUrlHashes) {
      this.a = context;
      this.b = contentUrlHashes;
   }

   public final void a() {
      SharedPreferences preferences = zzpm.a(this.a);
      Editor editor = preferences.edit();
      editor.putString("content_url_hashes", this.b);
      editor.apply();
   }
}
