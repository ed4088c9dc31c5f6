package unnamed;

/**
 * The albums that match a search.
 */
public final class AlbumSearchContent extends ApiListContent {
    public AlbumSearchContent(Screen screen, SearchQuery query, boolean offline) {
        super(screen, "/search/albums/results", ALBUM, "q", query.query);
    }
}
