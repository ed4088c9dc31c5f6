package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The album that a page's content id names: the API's ids are numbers.
 */
public final class AlbumResolver {
    private AlbumResolver() {
    }

    @Nullable
    public static Album fromContentId(String contentId) {
        return TextUtils.isDigitsOnly(contentId) ? new Album(contentId) : null;
    }
}
