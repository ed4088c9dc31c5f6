package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

/**
 * Loads an {@link ImageUrl}: from the image kept in the media cache when there is one, else from
 * the image host's address for it.
 */
public final class ImageUrlLoader extends BaseUrlLoader<ImageUrl> {

    public ImageUrlLoader(final Context context) {
        super(context);
    }

    @Nullable
    @Override
    public final String buildUrlString(@NonNull final ImageUrl url, final int width, final int height) {
        return CoverUrlResolver.getInstance().getItemUrl(url.spec, url.sizeMode, url, width, height);
    }

    @Nullable
    @Override
    public final BaseStreamFetcher<ImageUrl> buildFetcher(final DataFetcher<InputStream> fetcher,
                                                          @NonNull final ImageUrl url, final int width, final int height) {
        return new BaseStreamFetcher<ImageUrl>(fetcher, url, width, height) {
            @Nullable
            @Override
            public InputStream openStream(@NonNull ImageUrl model, int width, int height) {
                return DownloadIndex.getStream(ImageItem.createImage(model.type, model.md5, width, height));
            }

            @Override
            public String getId() {
                return buildCacheKey(url.md5, url.type, width, height);
            }
        };
    }
}
