package unnamed;

import android.support.annotation.NonNull;

/**
 * Re-emits each upstream item after the next network change, with a short delay.
 */
public final class DelayedRetryTransformer<T> implements ObservableTransformer<T, T> {
    @NonNull private final ConnectionMonitor connectionMonitor;

    public DelayedRetryTransformer(@NonNull ConnectionMonitor connectionMonitor) {
        this.connectionMonitor = connectionMonitor;
    }

    // Each item is emitted again once the network change stream emits
    @Override
    public final ObservableItems<T> apply(@NonNull ObservableStream<T> upstream) {
        // Integer.MAX_VALUE concurrency lets every pending item wait for the network at the same
        // time.
        return upstream.flatMap(new DelayedRetryFunction(this, connectionMonitor.networkChanges), Integer.MAX_VALUE);
    }
}
