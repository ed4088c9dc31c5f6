package com.google.android.gms.ads.internal.overlay;

/**
 * Single no-argument callback f().
 */
public interface zzq {

    void f();

}
