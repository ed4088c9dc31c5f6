/*
 * Runnable that passes the stored width and height to a(int, int) on the object zzd.a returns for
 * its controller, only when that object is non-null.
 */
package com.google.android.gms.ads.internal.overlay;

final class zzd$5 implements Runnable {

    final zzd c;

    final int a;

    final int b;

    zzd$5(zzd controller, int width, int height) {
        this.c = controller;
        this.a = width;
        this.b = height;
    }

    @Override
    public final void run() {
        if (zzd.a(c) != null) {
            zzd.a(c).a(a, b);
        }
    }
}
