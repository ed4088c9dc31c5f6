package unnamed;

import android.support.annotation.NonNull;

/**
 * Passes the upstream items on until the lifecycle stream emits the given event.
 */
public final class LifecycleUntilTransformer<T> implements ObservableTransformer<T, T> {
    final LifecycleEvent event;
    private final ObservableStream<LifecycleEvent> lifecycle;

    public LifecycleUntilTransformer(@NonNull final ObservableStream<LifecycleEvent> lifecycle,
                                     @NonNull final LifecycleEvent event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    @Override
    public final ObservableItems<T> apply(ObservableStream<T> upstream) {
        // Only the chosen event ends the stream; all other events pass by unused.
        ObservableStream<LifecycleEvent> other = lifecycle.filter(new ItemPredicate<LifecycleEvent>() {
            public final boolean test(LifecycleEvent lifecycleEvent) {
                return lifecycleEvent.equals(event);
            }
        });
        Preconditions.checkNotNull(other, "other is null");
        // The upstream ends at the first matching event and later items are dropped.
        return Observables.onAssembly((ObservableStream)new TakeUntilOperator(upstream, other));
    }

}
