package unnamed;

import android.support.annotation.NonNull;

/**
 * Told of each query that the search box searches.
 */
public interface SearchListener {
    void onQueryChanged(@NonNull SearchQuery query);
}
