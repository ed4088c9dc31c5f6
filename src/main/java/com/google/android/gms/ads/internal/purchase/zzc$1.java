/*
 * Runnable that passes field b of its zzf and its intent to the object zzc.a returns. It then
 * hands the object zzc.c returns a new zzg built from zzc.b, field c, the boolean outcome, -1, the
 * intent and the zzf.
 */
package com.google.android.gms.ads.internal.purchase;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.internal.zzpk;

final class zzc$1 implements Runnable {

    final Intent b;

    final zzf a;

    final zzc c;

    zzc$1(zzc purchaseManager, zzf pendingTransaction, Intent intent) {
        this.c = purchaseManager;
        this.a = pendingTransaction;
        this.b = intent;
    }

    @Override
    public final void run() {
        try {
            // The two branches differ only in the boolean passed to the zzg constructor.
            if (zzc.a(c).a(this.a.b, this.b)) {
                zzc.c(c).a(new zzg(zzc.b(c), this.a.c, true, -1, this.b, this.a));
            } else {
                zzc.c(c).a(new zzg(zzc.b(c), this.a.c, false, -1, this.b, this.a));
            }
        } catch (RemoteException e) {
            zzpk.e("Fail to verify and dispatch pending transaction");
        }
    }
}
