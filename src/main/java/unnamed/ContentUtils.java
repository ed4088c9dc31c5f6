package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * Helpers of the content pages: the latest episodes playlist and what its page holds.
 */
public final class ContentUtils {
    /** The id of the playlist of the latest episodes (the content loader titles it too). */
    public static final String LATEST_EPISODES_ID = "talk_playlist_latest_episodes";

    private ContentUtils() {
    }

    /** Whether the content id names no content. */
    public static boolean isEmpty(String id) {
        return TextUtils.isEmpty(id);
    }

    /** A new, empty playlist of the latest episodes. */
    public static TalkShowPlaylist createTalkShowPlaylist() {
        return new TalkShowPlaylist(LATEST_EPISODES_ID);
    }

    /** The latest episodes page: its shows, and the playlist of their episodes. */
    public static final class ContentResult {
        public final List<TalkShow> shows;
        public final TalkShowPlaylist playlist;

        public ContentResult(List<TalkShow> shows, TalkShowPlaylist playlist) {
            this.shows = shows;
            this.playlist = playlist;
        }
    }
}
