/*
 * Runnable that calls b() on the object zzd.a returns for its stored controller, skipping the call
 * when that object is null.
 */
package com.google.android.gms.ads.internal.overlay;

final class zzd$1 implements Runnable {

    final zzd a;

    zzd$1(zzd controller) {
        this.a = controller;
    }

    @Override
    public final void run() {
        if (zzd.a(a) != null) {
            zzd.a(a).b();
        }
    }
}
