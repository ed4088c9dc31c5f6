package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The an artist that a page's content id names: the API's ids are numbers.
 */
public final class ArtistResolver {
    private ArtistResolver() {
    }

    @Nullable
    public static Artist fromContentId(String contentId) {
        return TextUtils.isDigitsOnly(contentId) ? new Artist(contentId) : null;
    }
}
