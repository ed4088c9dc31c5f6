package unnamed;

/** What the search box binds: the list of results and suggestions, and the query it shows. */
public final class SearchViewState {
    public SearchSuggestAdapter suggestions;
    public SearchQuery state = SearchQuery.create("");
}
