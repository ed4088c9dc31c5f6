/*
 * Builds and shows an AlertDialog with the given message, titled "Error" when c is set and "Info"
 * otherwise.
 */
package com.google.android.gms.internal;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.net.Uri;

import com.google.android.gms.ads.internal.zzw;

final class zzps$1 implements Runnable {
   final Context a;
   final String b;
   final boolean c;
   final boolean d;

   zzps$1(Context context, String message, boolean isError, boolean dismissOnly) {
      this.a = context;
      this.b = message;
      this.c = isError;
      this.d = dismissOnly;
   }

   public final void run() {
      Builder builder = new Builder(this.a);
      builder.setMessage(this.b);
      if(this.c) {
         builder.setTitle("Error");
      } else {
         builder.setTitle("Info");
      }

      // With d set the dialog has only a neutral Dismiss button. Otherwise it shows a Learn More
      // button that opens a fixed help page through zzpo.a with the stored context, plus Dismiss
      // as the negative button.
      if(this.d) {
         builder.setNeutralButton("Dismiss", (OnClickListener)null);
      } else {
         builder.setPositiveButton("Learn More", new OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
               zzw.e();
               zzpo.a(zzps$1.this.a, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
            }
         });
         builder.setNegativeButton("Dismiss", (OnClickListener)null);
      }

      // Nothing is shown until this call, so every title and button choice has to be made above
      // it.
      builder.create().show();
   }
}
