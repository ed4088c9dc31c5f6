package unnamed;

import android.support.annotation.NonNull;

/**
 * Makes the item that stands for an address, so that it can be opened.
 */
public interface CacheMediaFactoryContract {
    @NonNull
    CacheMediaItem create(@NonNull String id);
}
