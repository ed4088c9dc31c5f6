/*
 * Sets up the recent-suggestions base provider with this class's fully qualified name and the
 * constant 1.
 */
package deezer.android.utils;

import unnamed.RecentSuggestionsProvider;

public class SearchSuggestionProvider extends RecentSuggestionsProvider {
    public SearchSuggestionProvider() {
        super("deezer.android.utils.SearchSuggestionProvider", 1);
    }
}
