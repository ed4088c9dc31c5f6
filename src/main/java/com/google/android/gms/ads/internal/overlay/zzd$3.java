/*
 * Runnable that passes its two stored strings, in constructor order, to a(String, String) on the
 * object zzd.a returns for its controller, only when that object is non-null.
 */
package com.google.android.gms.ads.internal.overlay;

final class zzd$3 implements Runnable {

    final zzd c;

    final String a;

    zzd$3(zzd controller, String first, String second) {
        this.c = controller;
        this.a = first;
        this.b = second;
    }

    final String b;

    @Override
    public final void run() {
        if (zzd.a(c) != null) {
            zzd.a(c).a(a, b);
        }
    }
}
