package unnamed;

/**
 * The top playlists.
 */
public final class TopPlaylistsContent extends ApiListContent {
    public TopPlaylistsContent(Screen screen, String pageId) {
        super(screen, "/chart/playlists", PLAYLIST);
    }
}
