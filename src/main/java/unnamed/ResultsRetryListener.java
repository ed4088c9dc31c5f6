package unnamed;

/** A retry on the results asks again for the query that they show. */
public final class ResultsRetryListener {
    private final SearchSuggestAdapter results;

    public ResultsRetryListener(SearchSuggestAdapter results) {
        this.results = results;
    }

    final SearchQuery retryQuery() {
        return this.results.state == null ? SearchQuery.create(this.results.getQuery()) : this.results.state.search;
    }
}
