package com.google.android.gms.ads.internal.overlay;

/**
 * Supplies a single zzm value.
 */
public interface zzn {

    zzm a();

}
