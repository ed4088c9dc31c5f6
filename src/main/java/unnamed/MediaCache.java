package unnamed;

/**
 * The cache of downloaded medias, as its users see it.
 */
public final class MediaCache {
    private MediaCache() {
    }

    /** Told of each media once its download into the cache is complete. */
    public interface CacheListener {
        void onMediaCached(MediaKey mediaKey);
    }
}
