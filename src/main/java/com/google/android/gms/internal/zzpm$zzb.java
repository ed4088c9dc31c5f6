/*
 * Callback that receives the Bundle each zzpm read task builds.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

public interface zzpm$zzb {
   void a(Bundle bundle);
}
