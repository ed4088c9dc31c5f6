package unnamed;

/**
 * The theme radios that match a search.
 */
public final class ThemeRadioSearchContent extends ApiListContent {
    public ThemeRadioSearchContent(Screen screen, SearchQuery query, boolean offline) {
        super(screen, "/search/radios/results", RADIO, "q", query.query);
    }
}
