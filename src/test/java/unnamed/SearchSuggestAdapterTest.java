package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.database.MatrixCursor;

import deezer.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchSuggestAdapterTest {
    private final SearchSuggestAdapter adapter = new SearchSuggestAdapter(null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, "lantern", new SearchHeaderFactory(), false, false);

    private static SearchResultBundle bundle(ViewState config, SuggestionResult result, HistoryResult history) {
        return new SearchResultBundle(SearchQuery.create("lantern"), config, result, null, null, history,
                Arrays.asList(new TrendingSearch("zebra")), false);
    }

    @Test
    public void anErrorShowsTheErrorRowAndNoResultTheEmptyRow() {
        adapter.setState(bundle(ViewState.ERROR, null, null));
        assertEquals(1, adapter.getItemCount());
        assertEquals(R.id.view_type_error, adapter.getItemViewType(0));
        adapter.setState(bundle(ViewState.EMPTY, null, null));
        assertEquals(R.id.view_type_empty, adapter.getItemViewType(0));
    }

    @Test
    public void historyShowsItsFiveLatestQueriesOverTheTrendingOnesAndResultsTheirSuggestions() {
        MatrixCursor cursor = new MatrixCursor(new String[] {SearchManager.SUGGEST_COLUMN_QUERY});
        for (int i = 0; i < 7; i++) {
            cursor.addRow(new Object[] {"query " + i});
        }
        HistoryResult history = new HistoryResult(cursor);
        history.refresh();
        adapter.setState(bundle(ViewState.DISPLAY_HISTORY_AND_TRENDINGS, null, history));
        // Spacer, divider, padding, the offline results' title, then the history's title and rows.
        assertEquals(4 + 1 + 5 + 1 + 1, adapter.getItemCount());
        assertEquals(R.id.view_type_history_suggestion, adapter.getItemViewType(9));
        assertEquals(R.id.view_type_trending_search, adapter.getItemViewType(11));

        Album album = new Album("7");
        adapter.setState(bundle(ViewState.DISPLAY_RESULTS, new SuggestionResult(Collections.<TrackEntity>emptyList(),
                Arrays.asList(album), Collections.<Artist>emptyList()), history));
        assertEquals(4 + 2, adapter.getItemCount());
        assertEquals(R.id.view_type_album, adapter.getItemViewType(4));
        assertEquals(0, adapter.findPosition(album, false));
    }
}
