package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * RxJava helpers.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /** Disposes of the subscription, if there is one that is still running. */
    /** Whether the subscription is there and not disposed yet. */
    public static boolean isSubscribed(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Ends a stream that fails, after reporting the error, so that a subscriber that takes only
     * the values is never handed the error.
     */
    public static final class ErrorTransformer<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                @Override
                public ObservableSource<T> apply(Throwable throwable) {
                    ErrorReporter.report(throwable);
                    return Observable.empty();
                }
            });
        }
    }
}
