package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The playlists that the playlist manager loaded, by id, for the content loader to find again when
 * it keeps them for offline listening.
 */
public final class PlaylistCache {
    private static final Map<String, TalkShowPlaylist> PLAYLISTS = new ConcurrentHashMap<>();

    private PlaylistCache() {
    }

    public static void put(TalkShowPlaylist playlist) {
        PLAYLISTS.put(playlist.getId(), playlist);
    }

    /** The playlist loaded last under that id, or null. */
    public static TalkShowPlaylist get(String id) {
        return PLAYLISTS.get(id);
    }

    static Iterable<TalkShowPlaylist> all() {
        return PLAYLISTS.values();
    }
}
