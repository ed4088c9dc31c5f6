package unnamed;

import com.bumptech.glide.RequestManager;

/**
 * The covers of the app: the cover cache, the image loader that fetches them and the preferences
 * that the core module hands them with.
 */
public final class CoverRepository {
    final CoverCache coverCache;
    final RequestManager imageLoader;
    final Preferences preferences;

    CoverRepository(CoverCache coverCache, RequestManager imageLoader, Preferences preferences) {
        this.coverCache = coverCache;
        this.imageLoader = imageLoader;
        this.preferences = preferences;
    }
}
