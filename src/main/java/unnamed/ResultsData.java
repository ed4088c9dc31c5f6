package unnamed;

import android.support.annotation.Nullable;

/** What the results part of the list shows: the query, the error of its request and its result. */
public final class ResultsData {
    final SearchQuery search;
    @Nullable
    final SuggestRequestError error;
    @Nullable
    final SuggestionResult result;

    public ResultsData(SearchQuery search, @Nullable SuggestRequestError error, @Nullable SuggestionResult result) {
        this.search = search;
        this.error = error;
        this.result = result;
    }
}
