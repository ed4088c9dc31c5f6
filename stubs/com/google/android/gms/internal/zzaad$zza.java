/*
 * Stand-in for Google Play services' API call (Play services can't be had here): a pending result
 * that runs against the client of its API's key (i) and fails with a status.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.Api$zzc;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class zzaad$zza<R extends Result, A extends Api$zzb> extends zzaaf<R> {
    public final Api$zzc<A> i;
    protected final GoogleApiClient client;
    private zzaby.b releaser;

    protected zzaad$zza(Api$zzc<A> key, GoogleApiClient client) {
        this.i = key;
        this.client = client;
    }

    protected abstract void a(A client) throws RemoteException;

    /** Runs the call against its client; a client that fails gives status 8 (internal error). */
    public final void b(A client) {
        try {
            a(client);
        } catch (RemoteException e) {
            a(new Status(8, e.getLocalizedMessage(), null));
        }
    }

    public final void a(Status failure) {
        zzC(failure);
    }

    public final void zza(zzaby.b releaser) {
        this.releaser = releaser;
    }

    @Override
    public void cancel() {
        super.cancel();
        if (this.releaser != null) {
            this.releaser.a(this);
        }
    }
}
