package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The a playlist of talk episodes that a page's content id names: the API's ids are numbers.
 */
public final class TalkShowPlaylistResolver {
    private TalkShowPlaylistResolver() {
    }

    @Nullable
    public static TalkShowPlaylist fromContentId(String contentId) {
        return TextUtils.isDigitsOnly(contentId) ? new TalkShowPlaylist(contentId) : null;
    }
}
