package unnamed;

import android.support.annotation.NonNull;

/**
 * Loads something for a caller, which it answers through a callback.
 */
public interface Loader {
    interface Callback<T> {
        void onError(@NonNull LoadError error);

        void onSuccess(@NonNull T result);
    }
}
