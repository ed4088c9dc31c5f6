/*
 * Glide model loader that turns a model into a URL string through the subclass's buildUrlString,
 * wraps it in a GlideUrl and memoizes it per model, width and height. getResourceFetcher then
 * takes Glide's own GlideUrl fetcher for that URL and passes it to the subclass's buildFetcher,
 * where it serves as the fallback.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

public abstract class BaseUrlLoader<Model> implements StreamModelLoader<Model> {
    private final ModelLoader<GlideUrl, InputStream> urlLoader;
    @Nullable
    private ModelCache<Model, GlideUrl> urlCache;

    public BaseUrlLoader(final Context context) {
        this.urlLoader = Glide.buildModelLoader(GlideUrl.class, InputStream.class, context);
        // getCacheSize runs during construction, before any subclass fields are set, so an
        // override can't rely on them. A result of zero or less leaves urlCache null and turns
        // memoizing off.
        if (getCacheSize() > 0) {
            this.urlCache = new ModelCache<>(this.getCacheSize());
        }
    }

    public int getCacheSize() {
        return 100;
    }

    @Nullable
    public abstract BaseStreamFetcher<Model> buildFetcher(
            DataFetcher<InputStream> fetcher, @NonNull Model model,
            int width, int height);

    @Nullable
    public abstract String buildUrlString(@NonNull Model model, int width, int height);

    @Nullable
    public GlideUrl getUrl(@NonNull final Model model, final int width, final int height) {
        GlideUrl value;
        if (this.urlCache != null) {
            value = this.urlCache.get(model, width, height);
        }
        else {
            value = null;
        }
        if (value == null) {
            final String buildUrlString = this.buildUrlString(model, width, height);
            // A null or empty string is neither wrapped nor cached, so buildUrlString runs again
            // on every later call for that model and size.
            if (TextUtils.isEmpty(buildUrlString)) {
                return null;
            }
            value = new GlideUrl(buildUrlString);
            if (this.urlCache != null) {
                this.urlCache.put(model, width, height, value);
            }
        }
        return value;
    }

    @Override
    @Nullable
    public final DataFetcher<InputStream> getResourceFetcher(@Nullable final Model model, final int width, final int height) {
        // A null model, or a model with no URL, yields no fetcher at all.
        if (model != null) {
            final GlideUrl url = this.getUrl(model, width, height);
            if (url != null) {
                return this.buildFetcher(this.urlLoader.getResourceFetcher(url, width, height), model, width, height);
            }
        }
        return null;
    }
}
