/*
 * Stand-in for Google Play services' settable future (Play services can't be had here): a future
 * that its producer completes with a value (b) or an error (a).
 */
package com.google.android.gms.internal;

import java.util.concurrent.CompletableFuture;

public class zzqj<T> extends CompletableFuture<T> {
    public final void b(T value) {
        complete(value);
    }

    public final void a(Throwable error) {
        completeExceptionally(error);
    }
}
