/*
 * Built by LifecycleTransformers.until; apply wires the stored lifecycle stream into a take-until
 * on each upstream it is applied to.
 */
package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.ObservableTakeUntil;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Passes the upstream items on until the lifecycle stream emits the given event.
 */
public final class LifecycleUntilTransformer<T> implements ObservableTransformer<T, T> {
    final LifecycleEvent event;
    private final Observable<LifecycleEvent> lifecycle;

    public LifecycleUntilTransformer(@NonNull final Observable<LifecycleEvent> lifecycle,
                                     @NonNull final LifecycleEvent event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> upstream) {
        // Only the chosen event passes; every other event is ignored, whenever it arrives.
        Observable<LifecycleEvent> other = lifecycle.filter(new Predicate<LifecycleEvent>() {
            public final boolean test(LifecycleEvent lifecycleEvent) {
                return lifecycleEvent.equals(event);
            }
        });
        Preconditions.checkNotNull(other, "other is null");
        // The result mirrors upstream and completes, disposing upstream, on the first matching
        // event. If the lifecycle stream completes without a match, upstream keeps running.
        // onAssembly lets any registered RxJava hooks wrap the operator.
        return RxJavaPlugins.onAssembly((Observable)new ObservableTakeUntil(upstream, other));
    }

}
