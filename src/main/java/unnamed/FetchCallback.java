package unnamed;

import android.support.annotation.NonNull;

/**
 * Told the result of a fetch, or its error, on the main thread.
 */
public interface FetchCallback<T> {
    void onOfferLoaded(@NonNull T result);

    void onOfferError(@NonNull ErrorConverter error);
}
