/*
 * Glide fetcher that tries a fixed list of StreamFetchers, in array order, for one image source
 * and size, and returns the first stream any of them gives. Cancel and cleanup reach every
 * fetcher, whether or not it produced the stream.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

public final class CompositeFetcher implements DataFetcher<InputStream> {
    private final StreamFetcher[] fetchers;
    @NonNull
    private final ImageSource cacheKey;
    private final int width;
    private final int height;
    private String id;

    public CompositeFetcher(
            final StreamFetcher[] fetchers,
            @NonNull final ImageSource cacheKey,
            final int width,
            final int height) {
        this.fetchers = fetchers;
        this.cacheKey = cacheKey;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void cancel() {
        for (final StreamFetcher fetcher : fetchers) {
            fetcher.cancel();
        }
    }

    @Override
    public final void cleanup() {
        for (final StreamFetcher fetcher : fetchers) {
            fetcher.cleanup();
        }
    }

    @Override
    public final String getId() {
        // Built once and then reused: id "abc", type 0 and 200x100 give "abc-type0-200-100",
        // matching BaseStreamFetcher.buildCacheKey.
        if (id == null) {
            id = cacheKey.getImageId() + "-type" + cacheKey.getImageType() + "-" + width
                    + "-" + height;
        }
        return id;
    }

    @Override
    public final InputStream loadData(final Priority priority) {
        // Later fetchers are not called once one returns a stream. If all return null, or the
        // array is empty, the result is null.
        for (final StreamFetcher fetcher : fetchers) {
            final InputStream stream = fetcher.loadData(priority, cacheKey, width, height);
            if (stream != null) {
                return stream;
            }
        }
        return null;
    }
}
