package deezer.android.utils;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionProviderTest {
    private static final String AUTHORITY = "deezer.android.utils.SearchSuggestionProvider";

    @Test
    public void historyKeepsTheQueryAndSuggestsItBack() {
        Context app = RuntimeEnvironment.getApplication();
        new SearchRecentSuggestions(app, AUTHORITY, 1).saveRecentQuery("blue moon", null);
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        try (Cursor cursor = app.getContentResolver().query(uri, null, " ?", new String[] {"blue"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("blue moon", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        }
    }
}
