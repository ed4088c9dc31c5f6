package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * The content that a screen's content id names: a playlist (the API's ids are numbers).
 */
public final class ContentFactory {
    private ContentFactory() {
    }

    @Nullable
    public static TalkShowPlaylist fromId(String contentId) {
        return TextUtils.isDigitsOnly(contentId) ? new Playlist(contentId) : null;
    }
}
