package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * RxJava helpers.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /** Disposes of the subscription, if there is one that is still running. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
