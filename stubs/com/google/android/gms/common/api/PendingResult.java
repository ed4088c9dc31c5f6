/*
 * Stand-in for Google Play services' pending result (Play services can't be had here): a result
 * that a call gives later, waited for up to a time.
 */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R> {
    public abstract R await(long time, TimeUnit unit);
}
