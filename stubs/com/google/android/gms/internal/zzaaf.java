/*
 * Stand-in for Google Play services' pending result base (Play services can't be had here): the
 * result that a call sets once (zzb), or the failure that its status makes (zzC), handed to
 * whoever waits for it or gave a callback.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class zzaaf<R extends Result> extends PendingResult<R> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<PendingResult.zza> statusListeners = new ArrayList<>();
    private ResultCallback<? super R> callback;
    private R result;
    private boolean canceled;

    /** The result that a failure with this status gives. */
    protected abstract R zzc(Status status);

    public final void zzb(R result) {
        ResultCallback<? super R> ready;
        synchronized (this) {
            if (this.result != null || this.canceled) {
                return;
            }
            this.result = result;
            ready = this.callback;
        }
        this.latch.countDown();
        for (PendingResult.zza listener : this.statusListeners) {
            listener.zzy(result.getStatus());
        }
        if (ready != null) {
            ready.onResult(result);
        }
    }

    public final void zzC(Status status) {
        if (!isReady()) {
            zzb(zzc(status));
        }
    }

    public final boolean isReady() {
        return this.latch.getCount() == 0;
    }

    public void cancel() {
        synchronized (this) {
            this.canceled = this.result == null;
        }
    }

    public final void a(PendingResult.zza listener) {
        this.statusListeners.add(listener);
    }

    @Override
    public final R await(long time, TimeUnit unit) {
        try {
            if (!this.latch.await(time, unit)) {
                zzC(new Status(15));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            zzC(new Status(14));
        }
        return this.result;
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> callback) {
        R ready;
        synchronized (this) {
            this.callback = callback;
            ready = this.result;
        }
        if (ready != null) {
            callback.onResult(ready);
        }
    }

    /** A result that is ready at once. */
    public static final class zza<R extends Result> extends zzaaf<R> {
        public zza(R result) {
            zzb(result);
        }

        @Override
        protected R zzc(Status status) {
            throw new IllegalStateException("the result is set already");
        }
    }
}
