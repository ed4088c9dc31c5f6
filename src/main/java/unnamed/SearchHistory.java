package unnamed;

import android.content.Context;
import android.provider.SearchRecentSuggestions;

import java.util.ArrayList;
import java.util.List;

import deezer.android.utils.SearchSuggestionProvider;

/** The queries that the user searched, kept by the app's suggestion provider; listeners hear of each one kept. */
public final class SearchHistory {
    public interface Listener {
        void onQuerySaved(SearchQuery query);
    }

    private final SearchRecentSuggestions store;
    private final List<Listener> listeners = new ArrayList<>();

    public SearchHistory(Context context) {
        this.store = new SearchRecentSuggestions(context, SearchSuggestionProvider.class.getName(), 1);
    }

    /** Keeps the query; a full search keeps it as its own line too, which the autocomplete one does not. */
    public final void save(SearchQuery query, boolean autocomplete) {
        this.store.saveRecentQuery(query.query, null);
        for (Listener listener : new ArrayList<>(this.listeners)) {
            listener.onQuerySaved(query);
        }
    }

    public final void saveAutocomplete(SearchQuery query) {
        save(query, true);
    }

    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }
}
