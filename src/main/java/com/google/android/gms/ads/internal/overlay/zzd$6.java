/*
 * Runnable that calls d() and then f(), in that order, on the object zzd.a returns for its
 * controller, only when that object is non-null.
 */
package com.google.android.gms.ads.internal.overlay;

final class zzd$6 implements Runnable {

    final zzd a;

    zzd$6(zzd controller) {
        this.a = controller;
    }

    @Override
    public final void run() {
        if (zzd.a(a) != null) {
            zzd.a(a).d();
            zzd.a(a).f();
        }
    }
}
