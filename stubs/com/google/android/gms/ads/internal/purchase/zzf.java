/*
 * Stand-in for Google Play services' ad in-app purchase transaction (Play services can't be had
 * here): a purchase that waits for its check, with the purchase's developer payload (b) and its
 * product (c).
 */
package com.google.android.gms.ads.internal.purchase;

public final class zzf {
    public final String b;
    public final String c;

    public zzf(String developerPayload, String productId) {
        this.b = developerPayload;
        this.c = productId;
    }
}
