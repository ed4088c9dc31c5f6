package unnamed;

import android.support.annotation.NonNull;

/** The key that tells an item of a list from the others. */
public interface KeyProvider<K, T> {
    @NonNull
    K getKey(T item);
}
