/*
 * Turns a media id string into a new CacheMediaItem on every create call; no instances are reused.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Creates CacheMedia instances.
 */
public final class CacheMediaFactory implements CacheMediaFactoryContract {

    @NonNull
    @Override
    public final CacheMediaItem create(@NonNull final String id) {
        return new CacheMediaItem(id);
    }


}
