/*
 * Holds an immutable snapshot of what the search screen shows: the query, the view state, the
 * online and offline suggestion results, a suggest error, history, trending searches and a flag
 * for a pending query. Every field is final, so each change builds a new bundle from an old one's
 * fields, and a holder swaps its reference instead of editing in place. Value equality and hashing
 * cover all eight fields, so two snapshots with the same content compare equal.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class SearchResultBundle {
    @NonNull
   public final SearchQuery search;
   @NonNull
   public final ViewState config;
   @Nullable
    public final SuggestionResult suggestionResult;
   /**
    * Filled by the presenter's onSuggestResult, separately from suggestionResult, which its
    * onSuggestions fills; each callback keeps the other slot as it was.
    */
   @Nullable
   public final SuggestionResult offlineSuggestionResult;
   @Nullable
    public final SuggestRequestError suggestRequestError;
   @Nullable
    public final HistoryResult historyResult;
   @Nullable
    public final List<TrendingSearch> trendingSearches;
   /**
    * True while a further query is pending: setSearch with non-empty text and onSuggestComplete
    * set it, while onSuggestions and withSuggestRequestError reset it to false.
    */
   public final boolean isLoadingNextQuery;

    public SearchResultBundle(@NonNull SearchQuery search, @NonNull ViewState config, @Nullable SuggestionResult suggestionResult, @Nullable SuggestionResult offlineSuggestionResult, @Nullable SuggestRequestError suggestRequestError, @Nullable HistoryResult historyResult, @Nullable List<TrendingSearch> trendingSearches, boolean isLoadingNextQuery) {
        this.search = search;
        this.config = config;
        this.suggestionResult = suggestionResult;
        this.offlineSuggestionResult = offlineSuggestionResult;
        this.suggestRequestError = suggestRequestError;
        this.historyResult = historyResult;
        this.trendingSearches = trendingSearches;
        this.isLoadingNextQuery = isLoadingNextQuery;
    }

    /**
     * Starting bundle with no suggestions, error or history and no pending query; only the
     * trending list carries over, as setSearch does for an empty query.
     */
    public SearchResultBundle(@NonNull SearchQuery query, @NonNull ViewState viewState, @Nullable List<TrendingSearch> trendingSearches) {
        this(query, viewState, null, null, null, null, trendingSearches, false);
    }

    // an error replaces the suggestion result; no error keeps the result and clears the error
    public final SearchResultBundle withSuggestRequestError(SuggestRequestError error) {
        // Either way isLoadingNextQuery becomes false and the offline result, history and trending
        // list are kept; for example, reset passes null, which keeps suggestionResult and drops
        // any earlier error.
        return error != null
                ? new SearchResultBundle(search, config, null, offlineSuggestionResult, error, historyResult, trendingSearches, false)
                : new SearchResultBundle(search, config, suggestionResult, offlineSuggestionResult, null, historyResult, trendingSearches, false);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        SearchResultBundle that = (SearchResultBundle) o;

        // The boolean is checked first, then the non-null search, then each nullable field, where
        // two nulls count as equal.
        if(isLoadingNextQuery != that.isLoadingNextQuery) return false;
        if(!search.equals(that.search)) return false;
        // config is compared by reference, while search and the other objects are compared with
        // equals.
        if(config != that.config) return false;
        if(suggestionResult != null ? !suggestionResult.equals(that.suggestionResult) : that.suggestionResult != null)
            return false;
        if(offlineSuggestionResult != null ? !offlineSuggestionResult.equals(that.offlineSuggestionResult) : that.offlineSuggestionResult != null)
            return false;
        // The error is compared through its own isEqualTo method rather than equals.
        if(suggestRequestError != null ? !suggestRequestError.isEqualTo(that.suggestRequestError) : that.suggestRequestError != null)
            return false;
        if(historyResult != null ? !historyResult.equals(that.historyResult) : that.historyResult != null)
            return false;
        return trendingSearches != null ? trendingSearches.equals(that.trendingSearches) : that.trendingSearches == null;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiplier 31, a null field counting as 0 and the flag
        // as 1 or 0.
        int result = search.hashCode();
        result = 31 * result + config.hashCode();
        result = 31 * result + (suggestionResult != null ? suggestionResult.hashCode() : 0);
        result = 31 * result + (offlineSuggestionResult != null ? offlineSuggestionResult.hashCode() : 0);
        result = 31 * result + (suggestRequestError != null ? suggestRequestError.hashCode() : 0);
        result = 31 * result + (historyResult != null ? historyResult.hashCode() : 0);
        result = 31 * result + (trendingSearches != null ? trendingSearches.hashCode() : 0);
        result = 31 * result + (isLoadingNextQuery ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "SearchResultBundle{" +
                "search=" + search +
                ", config=" + config +
                ", suggestionResult=" + suggestionResult +
                ", offlineSuggestionResult=" + offlineSuggestionResult +
                ", suggestRequestError=" + suggestRequestError +
                ", historyResult=" + historyResult +
                ", trendingSearches=" + trendingSearches +
                ", isLoadingNextQuery=" + isLoadingNextQuery +
                '}';
    }
}
