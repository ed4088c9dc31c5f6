package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Static helpers for ending streams on lifecycle events.
 */
public final class LifecycleTransformers extends LifecycleBase {
    private static volatile LifecycleTransformers instance = null;

    /**
     * Returns a {@link ObservableTransformer} that unsubscribes observable upon the emission of the
     * parameter {@linkplain LifecycleEvent lifecycle event}.
     */
    @NonNull
    public static <T> ObservableTransformer<T, T> until(@NonNull final Observable<LifecycleEvent> lifecycle,
                                                        @NonNull final LifecycleEvent event) {
        // A new transformer is created on every call.
        return new LifecycleUntilTransformer<>(lifecycle, event);
    }
}
