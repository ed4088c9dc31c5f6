package unnamed;

/**
 * The live streams that match a search.
 */
public final class LiveStreamSearchContent extends ApiListContent {
    public LiveStreamSearchContent(Screen screen, SearchQuery query, boolean offline) {
        super(screen, "/search/livestreams/results", RADIO, "q", query.query);
    }
}
