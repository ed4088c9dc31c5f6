package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

/**
 * Generic convertor that convert {@link Response} to a result
 */
public interface Converter {
    /**
     * Convert the given response to the given result type
     * @param request request to resume to
     * @param response response to convert from (It must not be null).
     * @param cacheNode loading info
     * @param <T> result type
     * @return the typed object
     */
    @Nullable @WorkerThread
    public <T> T convert(@NonNull Request3<T> request, @NonNull Response response,
                         @NonNull CacheNode cacheNode);
}
