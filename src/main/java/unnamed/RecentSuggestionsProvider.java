package unnamed;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Keeps the recent search queries under the given authority and mode, and suggests them back.
 */
public class RecentSuggestionsProvider extends SearchRecentSuggestionsProvider {
    protected RecentSuggestionsProvider(String authority, int mode) {
        setupSuggestions(authority, mode);
    }
}
