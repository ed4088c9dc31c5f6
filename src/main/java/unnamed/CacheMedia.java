/*
 * Abstract, parcelable record of a media item: its id, its type and whether it was cached. create
 * copies only the id and type from a MediaKey into a ParcelableCacheMedia.
 */
package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;

public abstract class CacheMedia implements Parcelable {

    @NonNull
    public static CacheMedia create(@NonNull final MediaKey mKey, boolean isCached) {
        return new ParcelableCacheMedia(mKey.getId(), mKey.getType(), isCached);
    }

    @NonNull
    public abstract String getId();

    @NonNull
    public abstract String getType();

    public abstract boolean isCached();
}
