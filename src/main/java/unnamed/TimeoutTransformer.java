package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.TimeUnit;

/**
 * Hands each item on once a timeout has passed after it came (on the computation scheduler).
 */
public final class TimeoutTransformer<T> implements ObservableTransformer<T, T> {
    /** The timeout, in seconds. */
    static final long TIMEOUT_SECONDS = 1L;

    private final TimeUnit unit;

    public TimeoutTransformer(TimeUnit unit) {
        this.unit = unit;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.delay(this.unit.convert(TIMEOUT_SECONDS, TimeUnit.SECONDS), this.unit);
    }
}
