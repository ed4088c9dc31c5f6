package unnamed;

import android.support.annotation.NonNull;

/**
 * Told what a query found: its history, its suggestions, or none.
 */
public interface QueryListener {
    void onHistory(@NonNull SearchQuery query, HistoryResult history);

    void onResult(@NonNull SearchQuery query, SuggestionResult result);

    void onNoResult(@NonNull SearchQuery query);
}
