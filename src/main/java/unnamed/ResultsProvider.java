package unnamed;

/** The results that a search box shows, and the query of them. */
public final class ResultsProvider {
    final SearchSuggestAdapter results;
    final SearchQuery query;

    public ResultsProvider(SearchSuggestAdapter results, SearchQuery query) {
        this.results = results;
        this.query = query;
    }
}
