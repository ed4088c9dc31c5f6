/*
 * Runnable that calls a() on the object zzd.a returns for its stored controller, skipping the call
 * when that object is null.
 */
package com.google.android.gms.ads.internal.overlay;

final class zzd$4 implements Runnable {

    final zzd a;

    zzd$4(zzd controller) {
        this.a = controller;
    }

    @Override
    public final void run() {
        if (zzd.a(a) != null) {
            zzd.a(a).a();
        }
    }

}
