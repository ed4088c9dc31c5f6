package unnamed;

import com.bumptech.glide.RequestManager;

/** Makes the cover requests of a list's items with the app's cover loader. */
public final class CoverRequestFactory {
    public final RequestManager coverLoader;

    public CoverRequestFactory(RequestManager coverLoader) {
        this.coverLoader = coverLoader;
    }
}
