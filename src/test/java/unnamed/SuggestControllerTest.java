package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.garlemex.feature.home.TabBarActivity;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SuggestControllerTest {
    private Application app;
    private SuggestHost host;
    private SuggestController controller;
    private SearchStatePresenter presenter;
    private SearchResultBundle shown;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        SearchableInfo searchable = searchable(app);
        host = new SuggestHost(app, searchable);
        presenter = new SearchStatePresenter(new SearchStatePresenter.Listener() {
            @Override
            public void onBundleChanged(SearchResultBundle bundle) {
                shown = bundle;
            }
        }, SearchQuery.create(""));
        controller = new SuggestController(host, searchable, presenter, new ConnectionMonitor(app));
        controller.start();
    }

    /** The search box's settings as Android reads them from the manifest (Robolectric's SearchManager has none). */
    static SearchableInfo searchable(Application app) throws Exception {
        ActivityInfo activity = app.getPackageManager().getActivityInfo(new ComponentName(app, TabBarActivity.class), PackageManager.GET_META_DATA);
        return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ReflectionHelpers.ClassParameter.from(Context.class, app), ReflectionHelpers.ClassParameter.from(ActivityInfo.class, activity),
                ReflectionHelpers.ClassParameter.from(int.class, 0));
    }

    @After
    public void tearDown() {
        controller.stop();
        ApiServer.stop();
    }

    /** Types the text as the search box does, then waits until the screen shows the config. */
    private SearchResultBundle type(String text, ViewState config) {
        SearchQuery query = SearchQuery.create(text);
        presenter.setSearch(query);
        controller.search(query);
        idleUntil(10, () -> shown != null && shown.config == config);
        assertEquals(config, shown.config);
        return shown;
    }

    @Test
    public void anEmptyQueryShowsTheTrendingSearches() throws Exception {
        ApiServer.start();
        for (String query : new String[] {"lantern", "zebra", "zebra"}) {
            type(query, ViewState.EMPTY);
            type("", ViewState.DISPLAY_HISTORY_AND_TRENDINGS);
        }
        idleUntil(() -> shown.trendingSearches != null && "zebra".equals(shown.trendingSearches.get(0).getText()));
        // The most asked first.
        assertEquals("zebra", shown.trendingSearches.get(0).getText());
        assertEquals("lantern", shown.trendingSearches.get(1).getText());
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheEmptyScreen() throws Exception {
        ApiServer.start().insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Paper Lanterns"));
        assertEquals(null, type("zebra", ViewState.EMPTY).suggestRequestError);
    }

    @Test
    public void aFailedRequestWithNothingCachedShowsTheError() throws Exception {
        SearchResultBundle bundle = type("lantern", ViewState.ERROR);
        assertTrue(bundle.suggestRequestError.network);
    }

    @Test
    public void aFailedRequestShowsTheSuggestionsCachedBefore() throws Exception {
        ApiServer.start().insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Paper Lanterns"));
        type("lantern", ViewState.DISPLAY_RESULTS);
        type("", ViewState.DISPLAY_HISTORY_AND_TRENDINGS);
        ApiServer.stop();
        SearchResultBundle bundle = type("lantern", ViewState.DISPLAY_OFFLINE_RESULTS);
        assertEquals("Paper Lanterns", bundle.offlineSuggestionResult.tracks.get(0).getTitle());
    }
}
