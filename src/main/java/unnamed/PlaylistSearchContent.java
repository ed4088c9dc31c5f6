package unnamed;

/**
 * The playlists that match a search.
 */
public final class PlaylistSearchContent extends ApiListContent {
    public PlaylistSearchContent(Screen screen, SearchQuery query, boolean offline) {
        super(screen, "/search/playlists/results", PLAYLIST, "q", query.query);
    }
}
