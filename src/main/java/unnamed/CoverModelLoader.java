package unnamed;

import android.content.Context;
import android.support.annotation.Dimension;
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

/**
 * Resolves a content item to a Glide data fetcher using the bit flags: 1 url loader, 2 direct
 * stream, 4 cover stream.
 */
public final class CoverModelLoader implements StreamModelLoader {

    @NonNull
    private final Context context;
    private final ModelLoader<GlideUrl, InputStream> urlLoader;
    private final ModelCache<ContentItem, GlideUrl> urlCache;
    private final int mode;
    private final int flags;
    private int fetcherCount;
    private final String coverSource;

    public CoverModelLoader(@NonNull Context context, String coverSource, int flags) {
        ModelLoader<GlideUrl, InputStream> urlLoader = null;
        // The url loader exists only with bit 1, so without it url-type covers return no fetcher.
        if ((flags & 1) == 1) {
            urlLoader = Glide.buildModelLoader(GlideUrl.class, InputStream.class, context);
        }
        this.urlLoader = urlLoader;
        // One slot per set bit; for example, flags 7 give 3 fetchers. The fetchers array below is
        // sized from this count.
        fetcherCount = 0;
        if ((flags & 1) == 1) {
            fetcherCount++;
        }
        if ((flags & 2) == 2) {
            fetcherCount++;
        }
        if ((flags & 4) == 4) {
            fetcherCount++;
        }
        // Keeps up to 100 resolved urls, keyed by item and size.
        urlCache = new ModelCache<>(100);
        this.context = context;
        mode = 0;
        this.coverSource = coverSource;
        this.flags = flags;
    }

    @Nullable
    @Override
    public final DataFetcher getResourceFetcher(@Nullable Object model, @Dimension int width,
                                                @Dimension int height) {
        ContentItem track = (ContentItem) model;
        if (track != null) {
            String type = track.getCoverType();
            // An item without a cover type gets no fetcher, so Glide fails the load.
            if (type == null) {
                return null;
            }

            GlideUrl url = null;
            if (urlCache != null) {
                url = urlCache.get(track, width, height);
            }

            if (url == null) {
                String trackUrl = null;
                String md5Type = track.getCoverType();
                if (md5Type != null) {
                    switch (md5Type) {
                        case "track_cover_md5":
                            trackUrl = CoverUrlResolver.getInstance()
                                    .getItemUrl(coverSource, mode, track, width, height);
                            break;
                        case "track_cover_url":
                            trackUrl = track.getCoverUrl();
                            break;
                    }
                }
                // Covers the unknown type too, since trackUrl then stays null.
                if (TextUtils.isEmpty(trackUrl)) {
                    return null;
                }
                url = new GlideUrl(trackUrl);
                if (urlCache != null) {
                    urlCache.put(track, width, height, url);
                }
            }

            switch (type) {
                case "track_cover_md5":
                    StreamFetcher[] fetchers = new StreamFetcher[fetcherCount];
                    int k = 0;
                    // Fetchers are added in the order cover stream, direct, then url, which is the
                    // reverse of the bit order.
                    if ((flags & 4) == 4) {
                        fetchers[k++] = new CoverStreamFetcher(context);
                    }
                    if ((flags & 2) == 2) {
                        fetchers[k++] = new DirectStreamFetcher();
                    }
                    if ((flags & 1) == 1) {
                        // Runs only when bit 1 is set, so urlLoader is non-null here.
                        fetchers[k++] = new DataFetcherStreamFetcher(urlLoader.getResourceFetcher(url, width, height));
                    }
                    return new CompositeFetcher(fetchers, track, width, height);
                case "track_cover_url":
                    return urlLoader != null ? urlLoader.getResourceFetcher(url, width, height) : null;
            }
        }
        return null;
    }
}
