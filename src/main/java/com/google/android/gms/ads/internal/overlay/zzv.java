package com.google.android.gms.ads.internal.overlay;

/**
 * Single no-argument callback c().
 */
public interface zzv {

    void c();

}
