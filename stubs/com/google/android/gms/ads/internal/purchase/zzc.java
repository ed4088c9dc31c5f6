/*
 * Stand-in for Google Play services' ad in-app purchase manager (Play services can't be had here):
 * it checks a finished purchase with its verifier off the calling thread (the first commit's
 * zzc$1) and hands the result to its listener. Billing here is unpaid: no verifier passes a
 * purchase that the store didn't make.
 */
package com.google.android.gms.ads.internal.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

public class zzc {
    private final zza verifier;
    private final Context context;
    private final zzb listener;

    public zzc(Context context, zza verifier, zzb listener) {
        this.context = context;
        this.verifier = verifier;
        this.listener = listener;
    }

    static zza a(zzc manager) {
        return manager.verifier;
    }

    static Context b(zzc manager) {
        return manager.context;
    }

    static zzb c(zzc manager) {
        return manager.listener;
    }

    /** Checks the purchase that the store's answer finished. */
    public final void a(zzf transaction, Intent data) {
        new Thread(new zzc$1(this, transaction, data), "PurchaseCheck").start();
    }

    public interface zza {
        boolean a(String developerPayload, Intent data) throws RemoteException;
    }

    public interface zzb {
        void a(zzg result) throws RemoteException;
    }
}
