package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garlemex.feature.home.TabBarActivity;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import deezer.android.app.R;

/** A result tapped plays: each test's app stops its player when it ends (StreamPlaybackTest.MountedApp). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchPageTest.ShadowSearchableManager.class, application = StreamPlaybackTest.MountedApp.class)
public class SearchPageTest {
    /** The host's search manager, with the search box's settings that the manifest gives (Robolectric's has none). */
    @Implements(SearchManager.class)
    public static class ShadowSearchableManager {
        @Implementation
        protected SearchableInfo getSearchableInfo(ComponentName componentName) throws Exception {
            return SuggestControllerTest.searchable(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The texts of the search list's rows, once it shows the text. */
    private static List<String> rowsWith(TabBarActivity activity, String text) {
        List<String> rows = new ArrayList<>();
        idleUntil(10, () -> {
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 10000);
            rows.clear();
            for (int row = 0; row < list.getChildCount(); row++) {
                TextView title = (TextView) list.getChildAt(row).findViewById(R.id.title);
                rows.add(title == null ? null : title.getText().toString());
            }
            return rows.contains(text);
        });
        return rows;
    }

    /** A logged-in user's app, with Play services on the device, and the API server. */
    private static ApiServer startLoggedIn(Application app) throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        return ApiServer.start();
    }

    @Test
    public void aTypedSearchShowsItsSuggestionsAndAPlayedResultKeepsTheQuery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer server = startLoggedIn(app);
        server.insert("tracks", ApiServer.JSON.createObjectNode().put("id", "3").put("title", "Paper Lanterns").put("artistName", "The Quiet Ferns"));
        server.insert("albums", ApiServer.JSON.createObjectNode().put("title", "Lanterns by the Shore"));
        TabBarActivity activity = com.garlemex.feature.home.TabBarActivityTest.launch(new Intent(Intent.ACTION_MAIN));
        ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(3)).performClick();

        ((EditText) activity.findViewById(R.id.search_edittext)).setText("lantern");
        List<String> rows = rowsWith(activity, "Paper Lanterns");
        assertTrue(rows.toString(), rows.contains("Lanterns by the Shore"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.getChildAt(rows.indexOf("Paper Lanterns")).performClick();
        ShadowLooper.idleMainLooper();
        boolean clickLogged = false;
        for (Event event : AnalyticsProvider.getTracker().getPending()) {
            clickLogged |= event.params.optString("action").equals("click_item") && event.params.optString("item_type").equals("song");
        }
        assertTrue(clickLogged);
        // The history keeps the query on a thread of its own.
        Uri recent = Uri.parse("content://deezer.android.utils.SearchSuggestionProvider/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        idleUntil(() -> app.getContentResolver().query(recent, null, " ?", new String[] {""}, null).getCount() > 0);
        ((EditText) activity.findViewById(R.id.search_edittext)).setText("");
        rows = rowsWith(activity, "Recent searches");
        assertEquals(rows.toString(), "lantern", rows.get(rows.indexOf("Recent searches") + 1));
    }

    /** A result tapped on the search page plays through the player's queue, in place of the flow that played. */
    @Test
    public void aTappedResultPlaysInPlaceOfTheFlow() throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Paper Lanterns");
        assertTrue(idleUntil(10, () -> queue.currentEntry != null && !queue.player.isPaused()));
        TabBarActivity activity = com.garlemex.feature.home.TabBarActivityTest.launch(new Intent(Intent.ACTION_MAIN));
        ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(3)).performClick();
        ((EditText) activity.findViewById(R.id.search_edittext)).setText("lantern");
        List<String> rows = rowsWith(activity, "Paper Lanterns");
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(rows.indexOf("Paper Lanterns")).performClick();
        assertTrue(idleUntil(10, () -> "Paper Lanterns".equals(queue.currentEntry.getTitle()) && queue.player.isReady() && !queue.player.isPaused()));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyText() throws Exception {
        startLoggedIn(RuntimeEnvironment.getApplication());
        // The home screen of a search intent, as the launcher opens it.
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TabBarActivity.class).putExtra("tab", "search").putExtra("query", "lantern")).setup().get();
        List<String> rows = rowsWith(activity, "No results");
        assertTrue(rows.toString(), rows.contains("No results"));
    }

    @Test
    public void aTypedSearchWithNoMatchShowsTheEmptyTextInPlaceOfTheLastMatches() throws Exception {
        startLoggedIn(RuntimeEnvironment.getApplication()).insert("tracks", ApiServer.JSON.createObjectNode().put("id", "3").put("title", "Paper Lanterns"));
        TabBarActivity activity = com.garlemex.feature.home.TabBarActivityTest.launch(new Intent(Intent.ACTION_MAIN));
        ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(3)).performClick();
        ((EditText) activity.findViewById(R.id.search_edittext)).setText("lantern");
        assertTrue(rowsWith(activity, "Paper Lanterns").contains("Paper Lanterns"));
        ((EditText) activity.findViewById(R.id.search_edittext)).setText("lanterns of glass");
        List<String> rows = rowsWith(activity, "No results");
        assertTrue(rows.toString(), rows.contains("No results"));
    }

    @Test
    public void aLongPressedTrackPlaysItsPreviewWhileThePlayerPauses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer server = startLoggedIn(app);
        // A user in the track preview's share of the labs rollout, who turned it on.
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1250").commit();
        SearchComponent.builder().setModule(new LabsDataModule(app)).setAppComponent(AppContainers.component(app)).build()
                .offlineToggleStore().setEnabled(OfflineFeature.TRACK_PREVIEW, true);
        server.insert("tracks", ApiServer.JSON.createObjectNode().put("id", "3").put("title", "Paper Lanterns").put("preview", "preview/3.mp3"));
        // The host's media: a preview of one second at the address that the app builds.
        DataSource preview = DataSource.toDataSource(AppConfig.getBaseUrl() + "preview/3.mp3");
        ShadowMediaPlayer.addMediaInfo(preview, new ShadowMediaPlayer.MediaInfo(1000, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TabBarActivity activity = com.garlemex.feature.home.TabBarActivityTest.launch(new Intent(Intent.ACTION_MAIN));
        PlayerController.getInstance().play(new ContextPlayRequest("1", PlayableItem.ContextType.SEARCH, PlayableItem.ContainerType.Track, null, true, false));
        ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(3)).performClick();
        ((EditText) activity.findViewById(R.id.search_edittext)).setText("lantern");
        List<String> rows = rowsWith(activity, "Paper Lanterns");

        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(rows.indexOf("Paper Lanterns")).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(preview, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertFalse(PlayerController.getInstance().isPlaying());
        TextView shown = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Preview: Paper Lanterns", shown.getText().toString());

        // The end of the preview: the player plays again and the snackbar goes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(PlayerController.getInstance().isPlaying());
        assertNull(activity.findViewById(android.support.design.R.id.snackbar_text));

        // The snackbar's action stops a preview before its end.
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(rows.indexOf("Paper Lanterns")).performLongClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PlayerController.getInstance().isPlaying());
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        assertTrue(PlayerController.getInstance().isPlaying());
        assertNull(activity.findViewById(android.support.design.R.id.snackbar_text));
    }
}
