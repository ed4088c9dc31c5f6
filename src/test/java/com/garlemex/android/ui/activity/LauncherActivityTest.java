package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsProvider;
import unnamed.ContextPlayRequest;
import unnamed.Event;
import unnamed.PlayableItem;
import unnamed.PlayerController;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static final String HOME = "com.garlemex.feature.home.TabBarActivity";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    private void logIn() {
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
    }

    /** Starts the launcher with the intent and returns the screens that it opened, in order. */
    private List<Intent> launch(Intent intent) {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        idleUntil(() -> controller.get().isFinishing());
        assertTrue(controller.get().isFinishing());
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, next); // the most recent comes first
        }
        return started;
    }

    private static Intent intent(String action) {
        return new Intent(action).setClassName("deezer.android.app", LauncherActivity.class.getName());
    }

    @Test
    public void launcherOpensLoginWhenLoggedOut() throws Exception {
        List<Intent> started = launch(intent(Intent.ACTION_MAIN));
        assertEquals(1, started.size());
        assertEquals("com.garlemex.android.ui.activity.LoginPageActivity", started.get(0).getComponent().getClassName());
    }

    @Test
    public void launcherOpensHomeWhenLoggedIn() throws Exception {
        logIn();
        List<Intent> started = launch(intent(Intent.ACTION_MAIN));
        assertEquals(1, started.size());
        assertEquals(HOME, started.get(0).getComponent().getClassName());
        assertEquals("home", started.get(0).getStringExtra("tab"));
    }

    @Test
    public void flowShortcutOpensHomeAndLogsIt() throws Exception {
        logIn();
        List<Intent> started = launch(intent("deezer.android.app.SHORTCUT").putExtra("target", "flow"));
        assertEquals(2, started.size());
        assertEquals(HOME, started.get(1).getComponent().getClassName());
        boolean logged = false;
        for (Event event : AnalyticsProvider.getTracker().getPending()) {
            logged |= event.name.equals("app_shortcut") && event.params.getString("id").equals("flow");
        }
        assertTrue(logged);
    }

    @Test
    public void searchShortcutOpensEmptySearch() throws Exception {
        logIn();
        Intent search = launch(intent("deezer.android.app.SHORTCUT").putExtra("target", "search")).get(1);
        assertEquals("search", search.getStringExtra("tab"));
        assertEquals("", search.getStringExtra("query"));
    }

    @Test
    public void shortcutIsDroppedWhenLoggedOut() throws Exception {
        List<Intent> started = launch(intent("deezer.android.app.SHORTCUT").putExtra("target", "flow"));
        assertEquals(1, started.size());
    }

    @Test
    public void playShortcutStartsTheUsersFlow() throws Exception {
        logIn();
        launch(intent("deezer.android.app.SHORTCUT_PLAY"));
        assertTrue(PlayerController.getInstance().isPlaying());
        ContextPlayRequest request = (ContextPlayRequest) PlayerController.getInstance().getPlayRequest();
        assertEquals("1234", request.getContentId());
        assertEquals(PlayableItem.ContainerType.ChannelFlow, request.getContainerType());
    }

    @Test
    public void deepLinkOpensItsPage() throws Exception {
        logIn();
        List<Intent> started = launch(intent(Intent.ACTION_VIEW).setData(Uri.parse("deezer://www.garlemex.com/album/42")));
        assertEquals("com.garlemex.android.ui.activity.AlbumActivity", started.get(1).getComponent().getClassName());
        assertEquals("42", started.get(1).getStringExtra("contentId"));
        JSONObject deepLink = null;
        for (Event event : AnalyticsProvider.getTracker().getPending()) {
            deepLink = event.name.equals("deeplink") ? event.params : deepLink;
        }
        assertEquals("deezer://www.garlemex.com/album/42", deepLink.getString("url"));
    }

    @Test
    public void facebookAppLinkOpensItsPage() throws Exception {
        logIn();
        Intent playlist = launch(intent("com.facebook.application.42").setData(Uri.parse("https://www.garlemex.com/playlist/7"))).get(1);
        assertEquals("com.garlemex.android.ui.activity.PlaylistActivity", playlist.getComponent().getClassName());
        assertEquals("7", playlist.getStringExtra("contentId"));
    }

    @Test
    public void autoplayLinkOpensThePlaylistToPlay() throws Exception {
        logIn();
        Intent playlist = launch(intent(Intent.ACTION_VIEW).setData(Uri.parse("deezer://www.garlemex.com/playlist/7")).putExtra("action", "autoplay")).get(1);
        assertEquals("7", playlist.getStringExtra("contentId"));
        assertEquals("autoplay", playlist.getStringExtra("action"));
    }

    @Test
    public void searchIntentOpensSearchWithTheQuery() throws Exception {
        logIn();
        Intent search = launch(intent(Intent.ACTION_SEARCH).putExtra("query", "blue")).get(1);
        assertEquals("search", search.getStringExtra("tab"));
        assertEquals("blue", search.getStringExtra("query"));
    }

    @Test
    public void searchSuggestionOpensTheSuggestedArtist() throws Exception {
        logIn();
        Intent artist = launch(intent(Intent.ACTION_SEARCH).putExtra("query", "27").putExtra("intent_extra_data_key", "2")).get(1);
        assertEquals("com.garlemex.android.ui.activity.ArtistActivity", artist.getComponent().getClassName());
        assertEquals("27", artist.getStringExtra("contentId"));
    }

    @Test
    public void voiceSearchPlaysTheQuery() throws Exception {
        logIn();
        Intent search = launch(intent("android.media.action.MEDIA_PLAY_FROM_SEARCH").putExtra("query", "jazz")).get(1);
        assertEquals("jazz", search.getStringExtra("query"));
        assertEquals("play", search.getStringExtra("type"));
    }

    @Test
    public void mediaSearchFollowsTheFocus() throws Exception {
        logIn();
        Intent search = launch(intent("android.intent.action.MEDIA_SEARCH").putExtra("query", "red")
                .putExtra("android.intent.extra.focus", MediaStore.Audio.Albums.ENTRY_CONTENT_TYPE)).get(1);
        assertEquals("album", search.getStringExtra("type"));
    }

    @Test
    public void searchWithoutQueryOpensNothing() throws Exception {
        logIn();
        assertEquals(1, launch(intent(Intent.ACTION_SEARCH)).size());
    }

    @Test
    public void exitIntentIsIgnored() throws Exception {
        logIn();
        List<Intent> started = launch(intent(Intent.ACTION_VIEW).setData(Uri.parse("deezer://www.garlemex.com/album/42")).putExtra("EXIT", true));
        assertEquals(1, started.size());
        assertFalse(PlayerController.getInstance().isPlaying());
    }

    @Test
    public void headphoneNotificationClickIsCounted() throws Exception {
        logIn();
        launch(intent(Intent.ACTION_MAIN).putExtra("EXTRA_AWARENESS_HEADPHONE_NOTIFICATION", true));
        assertEquals("notification_click", AnalyticsProvider.getTracker().getPending().get(0).name);
    }

    @Test
    public void missingPlayServicesShowsTheErrorDialogAndStartContinuesOnCancel() throws Exception {
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, intent(Intent.ACTION_MAIN)).setup();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(controller.get().isFinishing());

        dialog.cancel();
        idleUntil(() -> controller.get().isFinishing());
        assertEquals("com.garlemex.android.ui.activity.LoginPageActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
