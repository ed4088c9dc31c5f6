/*
 * Stand-in for Google Play services' pending result (Play services can't be had here): a result
 * that a call gives later, waited for up to a time or handed to a callback.
 */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    public abstract R await(long time, TimeUnit unit);

    public abstract void setResultCallback(ResultCallback<? super R> callback);

    /** Told the status once the result is set. */
    public interface zza {
        void zzy(Status status);
    }
}
