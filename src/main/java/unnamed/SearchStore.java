package unnamed;

import android.support.annotation.NonNull;

/** The query of the search page, which its box changes and its listener follows. */
public final class SearchStore {
    /** Told of each change of the query. */
    public interface Listener {
        void onSearchQueryChanged(@NonNull SearchQuery query);
    }

    private final Listener listener;
    @NonNull
    public SearchQuery query = SearchQuery.create("");

    public SearchStore(Listener listener) {
        this.listener = listener;
    }

    public final void notifyChanged() {
        this.listener.onSearchQueryChanged(this.query);
    }
}
