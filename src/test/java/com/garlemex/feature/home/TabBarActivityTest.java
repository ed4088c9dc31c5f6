package com.garlemex.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlemex.android.ui.activity.LauncherActivity;
import com.garlemex.android.ui.activity.LoginPageActivity;
import com.garlemex.android.ui.activity.LoginPageTest;

import android.support.v7.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import deezer.android.app.R;
import deezer.android.app.StartApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ContextPlayRequest;
import unnamed.PlayableItem;
import unnamed.PlayerController;

@RunWith(RobolectricTestRunner.class)
public class TabBarActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Starts the launcher with the intent and opens the last screen that it started. */
    public static TabBarActivity launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        intent.setClassName(app, LauncherActivity.class.getName());
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        idleUntil(() -> launcher.get().isFinishing());
        Intent home = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            home = home == null ? next : home;
        }
        assertEquals(TabBarActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(TabBarActivity.class, home).setup().get();
    }

    private static TextView tab(TabBarActivity activity, int index) {
        return (TextView) ((ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(index);
    }

    @Test
    public void launcherReachesHomeOnItsTabs() throws Exception {
        TabBarActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals("HOME", tab(activity, 0).getText().toString());
        assertEquals("MY MUSIC", tab(activity, 1).getText().toString());
        assertEquals("NOTIFICATIONS", tab(activity, 2).getText().toString());
        assertEquals(0, activity.getSelectedTabIndex());
        assertTrue(tab(activity, 0).isSelected());
        tab(activity, 2).performClick();
        assertEquals(2, activity.getSelectedTabIndex());
        assertTrue(tab(activity, 2).isSelected() && !tab(activity, 0).isSelected());
    }

    @Test
    public void tabBarHidesAndShows() throws Exception {
        TabBarActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        activity.hideTabBar();
        assertEquals(View.GONE, activity.findViewById(R.id.tab_bar).getVisibility());
        activity.showTabBar();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_bar).getVisibility());
    }

    @Test
    public void homeTabShowsTheHomePageFromTheApi() throws Exception {
        ApiServer server = ApiServer.start();
        server.insert("albums", ApiServer.JSON.createObjectNode().put("title", "Harbour Lights at Noon"));
        ObjectNode page = ApiServer.JSON.createObjectNode();
        ObjectNode section = page.putArray("sections").addObject().put("sectionType", "grid").put("title", "Fresh picks");
        section.putArray("items").addObject().put("type", "ALBUM").put("id", "1");
        server.table("pages").put("home", page);
        TabBarActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.tab_content).findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Fresh picks", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Harbour Lights at Noon", ((TextView) list.getChildAt(1).findViewById(R.id.mosaic_cover_title)).getText().toString());

        // Tapping home again at the top of the list loads the page anew.
        section.withArray("items").addObject().put("type", "ALBUM").put("id", "1");
        tab(activity, 0).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Opens the notifications tab and waits until its list holds the given number of rows. */
    private static RecyclerView notifications(TabBarActivity activity, int rows) {
        tab(activity, 2).performClick();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_refresh_layout).findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getItemCount() >= rows);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void notificationsTabListsTheNotificationsAndOpensOne() throws Exception {
        ApiServer server = ApiServer.start();
        server.insert("notifications", ApiServer.JSON.createObjectNode().put("user", "1234").put("title", "New album out")
                .put("deeplink", "deezer://www.garlemex.com/album/42").put("date", 1765500000L));
        server.insert("notifications", ApiServer.JSON.createObjectNode().put("user", "99").put("title", "Someone else's"));
        TabBarActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView list = notifications(activity, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView card = (TextView) list.getChildAt(1).findViewById(android.R.id.text1);
        assertEquals("New album out", card.getText().toString());
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garlemex.android.ui.activity.AlbumActivity", opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("contentId"));
    }

    @Test
    public void dismissingThePinnedNotificationDropsItHereAndOnTheServer() throws Exception {
        ApiServer server = ApiServer.start();
        String pinned = server.insert("notifications", ApiServer.JSON.createObjectNode().put("user", "1234").put("title", "Try the app's radio")
                .put("pinned", true)).get("id").asText();
        server.insert("notifications", ApiServer.JSON.createObjectNode().put("user", "1234").put("title", "New album out").put("date", 1765500000L));
        TabBarActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView list = notifications(activity, 3);
        assertEquals("Try the app's radio", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        list.getChildAt(0).findViewById(android.R.id.button1).performClick();
        idleUntil(() -> !server.table("notifications").containsKey(pinned));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(!server.table("notifications").containsKey(pinned));
    }

    /** Opens home on my music, the home settings' start tab, and waits for its page's rows. */
    private static ViewGroup myMusicRows() {
        RuntimeEnvironment.getApplication().getSharedPreferences("home", 0).edit().putString("start_tab", "mymusic").commit();
        TabBarActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(1, activity.getSelectedTabIndex());
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.tab_content).findViewById(R.id.page_items);
        idleUntil(() -> rows.getChildCount() >= 4);
        return rows;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        StartApp.collectText(view, texts);
        return texts;
    }

    @Test
    public void myMusicTabShowsTheLibrarysRowsWithTheirCountsAndOpensTheirLists() throws Exception {
        ApiServer server = ApiServer.start();
        String playlist = server.insert("playlists", ApiServer.JSON.createObjectNode().put("title", "Rainy Commute").put("creatorId", "99")).get("id").asText();
        server.table("followed_playlists").put("1234/" + playlist, ApiServer.JSON.createObjectNode().put("user", "1234").put("id", playlist));
        String album = server.insert("albums", ApiServer.JSON.createObjectNode().put("title", "Harbour Lights at Noon")).get("id").asText();
        server.table("favorite_albums").put("1234/" + album, ApiServer.JSON.createObjectNode().put("user", "1234").put("id", album));
        ViewGroup rows = myMusicRows();
        assertEquals(Arrays.asList("Playlists 1", "Albums 1", "Artists", "Top tracks"), texts(rows));
        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garlemex.android.ui.activity.SimpleListActivity", opened.getComponent().getClassName());
        assertEquals("playlists", opened.getStringExtra("sub_page"));
        assertEquals("1234", opened.getStringExtra("contentId"));
    }

    @Test
    public void myMusicTabOfAnEmptyLibraryShowsItsRowsWithoutCounts() throws Exception {
        ApiServer.start();
        assertEquals(Arrays.asList("Playlists", "Albums", "Artists", "Top tracks"), texts(myMusicRows()));
    }

    /** A user whose item has a flow tab and jukebox mode logs in from the login page: home opens on My Music, beside the Flow tab, whose play button plays his flow. */
    @Test
    public void loginOfAFlowAndJukeboxUserGivesTheFlowTabAndOpensOnMyMusic() throws Exception {
        ApiServer.start().table("users").put("1234", ApiServer.JSON.createObjectNode().put("id", "1234").put("email", "ada@example.org")
                .put("password", "lovelace").put("flow_tab", true).put("jukebox_mode", true));
        LoginPageActivity login = Robolectric.setupActivity(LoginPageActivity.class);
        LoginPageTest.logIn(login, "ada@example.org", "lovelace");
        idleUntil(login::isFinishing);
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("FLOW", tab(activity, 1).getText().toString());
        assertEquals(2, activity.getSelectedTabIndex());
        tab(activity, 1).performClick();
        View page = activity.findViewById(R.id.tab_content);
        assertEquals("Flow", ((TextView) page.findViewById(R.id.mosaic_cover_title)).getText().toString());
        page.findViewById(R.id.mosaic_cover_play_button).performClick();
        ContextPlayRequest request = (ContextPlayRequest) PlayerController.getInstance().getPlayRequest();
        assertEquals("1234", request.getContentId());
        assertEquals(PlayableItem.ContainerType.ChannelFlow, request.getContainerType());
    }
}
