package com.google.android.gms.ads.internal.overlay;

/**
 * Four no-argument callbacks, named only by letter.
 */
public interface zzh {

    void b();

    void c();

    void d();

    void e();

}
