package unnamed;

/**
 * The tracks that match a search.
 */
public final class TrackSearchContent extends ApiListContent {
    public TrackSearchContent(Screen screen, SearchQuery query, boolean offline) {
        super(screen, "/search/tracks/results", TRACK, "q", query.query);
    }
}
