package unnamed;

/**
 * Creates playlists by id.
 */
public final class PlaylistFactory {
    private PlaylistFactory() {
    }

    public static Playlist create(String id) {
        return new Playlist(id);
    }
}
