package unnamed;

import android.support.annotation.Nullable;

/**
 * Supplies a file (such as a directory) each time it is asked, resolving it anew.
 */
public interface FileSupplier<T> {
    @Nullable
    T get();
}
