/*
 * Glide stream fetcher that asks a subclass's openStream for the image first and, when that gives
 * null, can hand the load to an optional fallback fetcher. The stream it returns is kept in a
 * field so cleanup can close it, and cancel and cleanup are both passed on to the fallback.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

public abstract class BaseStreamFetcher<Model> implements DataFetcher<InputStream> {
    @Nullable
    private final DataFetcher<InputStream> fallback;
    @NonNull
    private final Model model;
    @Nullable
    private InputStream stream;
    private final int width;
    private final int height;

    public BaseStreamFetcher(
            @Nullable final DataFetcher<InputStream> fallback,
            @NonNull final Model model,
            final int width,
            final int height) {
        this.fallback = fallback;
        this.model = model;
        this.width = width;
        this.height = height;
    }

    /**
     * Example: id "abc", type 0 and 200x100 give "abc-type0-200-100", the same shape
     * CompositeFetcher.getId builds.
     */
    public static String buildCacheKey(
            final String id, final int type, final int width,
            final int height) {
        return id + "-type" + type + "-" + width + "-" + height;
    }

    @Nullable
    public abstract InputStream openStream(
            @NonNull Model model, int width, int height);

    @Override
    public void cancel() {
        if (fallback != null) {
            fallback.cancel();
        }
    }

    @Override
    public void cleanup() {
        if (fallback != null) {
            fallback.cleanup();
        }
        Closeables.closeQuietly(stream);
        stream = null;
    }

    @Override
    public InputStream loadData(final Priority priority) throws Exception {
        final InputStream stream = openStream(model, width, height);
        // The fallback is used only while CoverUrlResolver.enabled is true; with it false, a null
        // from openStream is returned as is. Taking the fallback path leaves the stream field
        // untouched.
        if (stream == null && fallback != null && CoverUrlResolver.enabled) {
            return fallback.loadData(priority);
        }
        this.stream = stream;
        return this.stream;
    }
}
