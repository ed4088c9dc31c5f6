package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The playlist that a page's content id names (the API's ids are numbers).
 */
public final class PlaylistStore {
    private PlaylistStore() {
    }

    @Nullable
    public static UserPlaylist get(String contentId) {
        return TextUtils.isDigitsOnly(contentId) ? new UserPlaylist(contentId) : null;
    }
}
