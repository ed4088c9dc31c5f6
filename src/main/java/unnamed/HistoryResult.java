package unnamed;

import android.app.SearchManager;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The queries of the search history that match a typed query, read from the history provider's
 * cursor when refreshed; closing it closes the cursor.
 */
public final class HistoryResult {
    @NonNull
    private final Cursor cursor;
    @NonNull
    private List<SearchHistoryItem> items = new ArrayList<>();

    public HistoryResult(@NonNull Cursor cursor) {
        this.cursor = cursor;
    }

    public final void refresh() {
        List<SearchHistoryItem> read = new ArrayList<>();
        int column = this.cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        for (this.cursor.moveToPosition(-1); this.cursor.moveToNext(); ) {
            read.add(new SearchHistoryItem(this.cursor.getString(column)));
        }
        this.items = read;
    }

    @NonNull
    public final List<SearchHistoryItem> getItems() {
        return this.items;
    }

    public final void close() {
        this.cursor.close();
    }
}
