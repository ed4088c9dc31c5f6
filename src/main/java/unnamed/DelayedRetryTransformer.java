/*
 * Holds each upstream item back until the connection monitor reports a state change, plus one
 * second, with one DelayedRetryFunction doing the waiting for each item.
 */
package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class DelayedRetryTransformer<T> implements ObservableTransformer<T, T> {
    @NonNull private final ConnectionMonitor connectionMonitor;

    public DelayedRetryTransformer(@NonNull ConnectionMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
    }

    // Each item is emitted again once the network change stream emits
    @Override
    public final ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        // Integer.MAX_VALUE sets no limit, so every waiting item holds its own subscription to the
        // change stream at the same time.
        return upstream.flatMap(new DelayedRetryFunction(this, connectionMonitor.stateChanges), Integer.MAX_VALUE);
    }
}
