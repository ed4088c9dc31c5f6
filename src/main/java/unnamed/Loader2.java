package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

/**
 * Interface that loads a result from cache or from network, and transforms loaded values into
 * results.
 */
public interface Loader2<ToConvert, Result> {

    /**
     * Resolve a value based on a key.
     *
     * @param key the key to lookup
     * @return the resolved value, or null
     */
    @Nullable @WorkerThread
    String lookup(String key);


    /**
     * Transform a value into the result type.
     *
     * @param response the payload to parse
     * @param mLoaderInfo the cache context the transform was made with
     * @return the typed object
     */
    @NonNull @WorkerThread
    Result transform(ToConvert response, CacheNode mLoaderInfo);


    /**
     * Attempt to load a result object
     *
     * @param info the current cache infos
     * @param maxAge the maximum age of the result
     * @return the result object. Should never be null
     */
    @NonNull @WorkerThread
    Result load(CacheNode info, long maxAge);

    /**
     * Whether this loader is local
     * @return true if this loader is local
     */
    boolean isLocal();
}
