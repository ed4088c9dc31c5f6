package unnamed;

/**
 * The artists that match a search.
 */
public final class ArtistSearchContent extends ApiListContent {
    public ArtistSearchContent(Screen screen, SearchQuery query, boolean offline) {
        super(screen, "/search/artists/results", ARTIST, "q", query.query);
    }
}
