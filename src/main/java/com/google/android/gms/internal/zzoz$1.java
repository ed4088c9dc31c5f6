/*
 * Looks up the advertising ID info for the stored context and settles the zzqj with the outcome.
 * On success b receives the info; on any of the four caught exception types a receives the
 * exception, which is then logged. Exceptions of other types are not caught here.
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class zzoz$1 implements Runnable {
   final Context a;
   final zzqj b;

   zzoz$1(Context context, zzqj future) {
      this.a = context;
      this.b = future;
   }

   public final void run() {
      try {
         AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.a);
         this.b.b(info);
      } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
         Exception exception = e;
         this.b.a(exception);
         zzqf.b("Exception while getting advertising Id info", exception);
      }
   }
}
