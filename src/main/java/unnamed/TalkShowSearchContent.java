package unnamed;

/**
 * The talk shows that match a search.
 */
public final class TalkShowSearchContent extends ApiListContent {
    public TalkShowSearchContent(Screen screen, SearchQuery query, boolean offline) {
        super(screen, "/search/shows/results", SHOW, "q", query.query);
    }
}
