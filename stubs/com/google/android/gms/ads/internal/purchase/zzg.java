/*
 * Stand-in for Google Play services' ad in-app purchase result (Play services can't be had here):
 * the product, whether its check passed, the result code and the store's answer.
 */
package com.google.android.gms.ads.internal.purchase;

import android.content.Context;
import android.content.Intent;

public final class zzg {
    public final Context a;
    public final String b;
    public final boolean c;
    public final int d;
    public final Intent e;
    public final zzf f;

    public zzg(Context context, String productId, boolean verified, int resultCode, Intent data, zzf transaction) {
        this.a = context;
        this.b = productId;
        this.c = verified;
        this.d = resultCode;
        this.e = data;
        this.f = transaction;
    }
}
