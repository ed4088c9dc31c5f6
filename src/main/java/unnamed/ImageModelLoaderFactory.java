package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

/**
 * Builds the Glide loader of a model whose image the image host files under an id and a kind
 * (CoverUrlResolver's: 0 cover, 1 artist, 2 user, 3 talk, 4 playlist, 6 misc): the image kept in
 * the media cache when there is one, else the image host's.
 */
public abstract class ImageModelLoaderFactory<Model> implements ModelLoaderFactory<Model, InputStream> {

    /** The id of the model's image, null when it has none (the load then fails). */
    @Nullable
    protected abstract String getImageId(@NonNull Model model);

    protected abstract int getImageType(@NonNull Model model);

    @Override
    public final ModelLoader<Model, InputStream> build(final Context context, final GenericLoaderFactory factories) {
        return new BaseUrlLoader<Model>(context) {
            @Nullable
            @Override
            public String buildUrlString(@NonNull Model model, int width, int height) {
                return CoverUrlResolver.getInstance().getUrl(getImageId(model), getImageType(model), width, height);
            }

            @Nullable
            @Override
            public BaseStreamFetcher<Model> buildFetcher(DataFetcher<InputStream> fetcher, @NonNull final Model model, int width, int height) {
                return new BaseStreamFetcher<Model>(fetcher, model, width, height) {
                    @Nullable
                    @Override
                    public InputStream openStream(@NonNull Model item, int width, int height) {
                        return DownloadIndex.getStream(ImageItem.createImage(getImageType(item), getImageId(item), width, height));
                    }

                    @Override
                    public String getId() {
                        return buildCacheKey(getImageId(model), getImageType(model), width, height);
                    }
                };
            }
        };
    }

    @Override
    public final void teardown() {
    }
}
