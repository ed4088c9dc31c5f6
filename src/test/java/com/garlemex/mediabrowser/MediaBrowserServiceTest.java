package com.garlemex.mediabrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.await;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.support.v4.media.MediaBrowserCompat;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.core.jukebox.JukeboxServiceTest;
import deezer.android.app.DZMidlet;
import unnamed.AppLogin;
import unnamed.BrowserSession;
import unnamed.Await;
import unnamed.LicenceManager;
import unnamed.MediaId;
import unnamed.MediaSessionCallback;
import unnamed.PlayRequest;
import unnamed.PlayRequestFactory;
import unnamed.PlayableItem;
import unnamed.PlayerController;
import unnamed.QueueManager;
import unnamed.StreamPlaybackTest;

/** The media browser service gives the user's menus, each loading its children from the API. */
@RunWith(RobolectricTestRunner.class)
public class MediaBrowserServiceTest {
    private Application app;
    private ApiServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // The services end with the test: their receivers would hear the next test's broadcasts.
        for (DeezerMediaBrowserService service : services) {
            service.onDestroy();
        }
    }

    private final List<DeezerMediaBrowserService> services = new ArrayList<>();

    private DeezerMediaBrowserService browserService() {
        services.add(Robolectric.setupService(DeezerMediaBrowserService.class));
        return services.get(services.size() - 1);
    }

    /** User 7 logs in through the app, with the licence that the API server gives him. */
    private void logIn(String... permissions) throws InterruptedException {
        AppLogin.logIn(server, "7", permissions);
    }

    private static ObjectNode node(String... fields) {
        ObjectNode node = ApiServer.JSON.createObjectNode();
        for (int i = 0; i < fields.length; i += 2) {
            node.put(fields[i], fields[i + 1]);
        }
        return node;
    }

    /** The logged-in user (7) follows the API server's first playlist, of this title. */
    private void followPlaylist(String title) {
        server.insert("playlists", node("title", title, "creatorId", "7"));
        server.table("followed_playlists").put("7/1", node("user", "7", "id", "1"));
    }

    /** The root of the car's menus. */
    private static String carRoot(DeezerMediaBrowserService service) {
        return service.onGetRoot(DeezerMediaBrowserService.AUTO_PACKAGE, 0, null).getRootId();
    }

    /** The children of the menu, once the service sent them (loads deliver on the main looper). */
    private static List<MediaBrowserCompat.MediaItem> children(DeezerMediaBrowserService service, String parentId) throws Exception {
        final List<List<MediaBrowserCompat.MediaItem>> sent = new ArrayList<>();
        DeezerMediaBrowserService.loadChildren(service, parentId, items -> sent.add(items));
        idleUntil(() -> !sent.isEmpty());
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    private static List<String> titles(List<MediaBrowserCompat.MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : items) {
            titles.add(String.valueOf(item.getDescription().getTitle()));
        }
        return titles;
    }

    @Test
    public void carRootListsMenusAndEachSubMenuLoadsItsChildren() throws Exception {
        logIn("RADIO");
        followPlaylist("Quiet Harbour Mornings");
        server.insert("radios", node("title", "Zinc Skies"));
        server.insert("radios", node("title", "Amber Static"));
        DeezerMediaBrowserService service = browserService();

        String root = carRoot(service);
        List<MediaBrowserCompat.MediaItem> menu = children(service, root);
        assertEquals(4, menu.size());
        assertTrue(menu.get(0).isPlayable());
        assertTrue(menu.get(1).isBrowsable());

        List<MediaBrowserCompat.MediaItem> mixes = children(service, menu.get(1).getMediaId());
        assertEquals("[Flow, Amber Static, Zinc Skies]", titles(mixes).toString());
        assertTrue(mixes.get(1).isPlayable());
        assertEquals("[Quiet Harbour Mornings]", titles(children(service, menu.get(2).getMediaId())).toString());
    }

    @Test
    public void restrictedOrOfflineRootKeepsOnlyTheLibrary() throws Exception {
        logIn();
        DeezerMediaBrowserService service = browserService();
        String root = carRoot(service);
        assertEquals("[My playlists, My albums]", titles(children(service, root)).toString());

        logIn("RADIO");
        DZMidlet.instance.getAppComponent().getConnectionMonitor().offlineMode = true;
        assertEquals("[My playlists, My albums]", titles(children(service, root)).toString());
    }

    @Test
    public void offlinePlaylistsAreTheOnesLastListed() throws Exception {
        logIn("RADIO");
        followPlaylist("Night Ferry");
        DeezerMediaBrowserService service = browserService();
        String root = carRoot(service);
        String playlists = children(service, root).get(2).getMediaId();
        assertEquals("[Night Ferry]", titles(children(service, playlists)).toString());

        ApiServer.stop();
        DZMidlet.instance.getAppComponent().getConnectionMonitor().offlineMode = true;
        assertEquals("[Night Ferry]", titles(children(service, playlists)).toString());
        assertEquals("[]", titles(children(service, children(service, root).get(1).getMediaId())).toString());
    }

    @Test
    public void fullRootLoadsNewReleasesOfTheUsersEditorial() throws Exception {
        logIn("RADIO");
        server.insert("editorials", node("name", "Country"));
        server.insert("albums", node("title", "Copper Lanterns", "artistName", "The Hollow Reeds", "editorialId", "1"));
        server.insert("albums", node("title", "Elsewhere Album", "editorialId", "9"));
        DeezerMediaBrowserService service = browserService();
        String root = service.onGetRoot("org.example.player", 0, null).getRootId();
        List<MediaBrowserCompat.MediaItem> menu = children(service, root);
        assertEquals("[Flow, Mixes, Top of the country, New releases, My music]", titles(menu).toString());
        assertEquals("[Copper Lanterns]", titles(children(service, menu.get(3).getMediaId())).toString());
        assertEquals("[]", titles(children(service, "unknown/menu")).toString());
    }

    @Test
    public void libraryShowsHistoryOnlyWhenRecentlyPlayedIsOn() throws Exception {
        logIn("RADIO");
        server.insert("artists", node("name", "Lowland Choir"));
        server.table("favorite_artists").put("7/1", node("user", "7", "id", "1"));
        DeezerMediaBrowserService service = browserService();
        String library = children(service, service.onGetRoot("org.example.player", 0, null).getRootId()).get(4).getMediaId();
        assertEquals("[My playlists, My albums, Top tracks]", titles(children(service, library)).toString());

        // The user's item turns recently played on, which his next login stores.
        server.table("users").get("7").put("recently_played", true);
        AppLogin.logIn("7@example.org", "secret");
        service = browserService();
        service.onGetRoot("org.example.player", 0, null);
        List<MediaBrowserCompat.MediaItem> menu = children(service, library);
        assertEquals("[My playlists, My albums, Top tracks, Recently played]", titles(menu).toString());
        assertEquals("[Lowland Choir]", titles(children(service, menu.get(3).getMediaId())).toString());
    }

    @Test
    public void loggedOutUserGetsNoRoot() {
        DeezerMediaBrowserService service = browserService();
        assertNull(service.onGetRoot(DeezerMediaBrowserService.AUTO_PACKAGE, 0, null));
    }

    @Test
    public void playingAMenuItemSendsItsRequestToThePlayer() throws Exception {
        logIn("RADIO");
        followPlaylist("Quiet Harbour Mornings");
        DeezerMediaBrowserService service = browserService();
        String root = carRoot(service);
        MediaBrowserCompat.MediaItem playlist = children(service, children(service, root).get(2).getMediaId()).get(0);

        // What the media session's callback sends when a client plays the item.
        send("playFromMediaId", "mediaId", playlist.getMediaId());
        idleUntil(() -> PlayerController.getInstance().getPlayRequest() != null);
        PlayRequest request = PlayerController.getInstance().getPlayRequest();
        assertEquals("1", request.getContentId());
        assertEquals(PlayableItem.ContextType.PLAYLIST, request.getListenContext());
        assertTrue(PlayerController.getInstance().isPlaying());
    }

    /** What a client asks of the session, as the media session's callback sends it. */
    private void send(String action, String extra, String value) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(action).putExtra(extra, value));
    }

    /**
     * What a car or an assistant plays plays through the player's queue in place of the flow: a mix's tracks (heard as
     * a radio's), an artist's mix, a search's matches, the user's top tracks (his favourite tracks); a search that
     * matches nothing plays nothing.
     */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void mixesSearchesAndTopTracksPlayThroughTheQueue() throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static", "Paper Lanterns", "Lantern Row");
        await(() -> queue.currentEntry != null);
        AppLogin.logIn(server, "1234", "RADIO");
        ObjectNode radio = node("title", "Harbour Mix");
        radio.putArray("trackIds").add(StreamPlaybackTest.trackId("Salt and Static"));
        server.insert("radios", radio);
        String artist = server.insert("artists", node("name", "Lowland Choir")).get("id").asText();
        setTrack("Tin Roof Waltz", "artistId", artist);
        server.table("favorite_artists").put("1234/" + artist, node("user", "1234", "id", artist));
        server.table("favorite_tracks").put("1234/1", node("user", "1234", "id", StreamPlaybackTest.trackId("Lantern Row")));
        DeezerMediaBrowserService service = browserService();
        String root = service.onGetRoot("org.example.player", 0, null).getRootId();
        List<MediaBrowserCompat.MediaItem> menu = children(service, root);

        send("playFromMediaId", "mediaId", children(service, menu.get(1).getMediaId()).get(1).getMediaId());
        await(() -> queue.currentEntry != null && "Salt and Static".equals(queue.currentEntry.getTitle()) && queue.currentEntry.isRadio());
        // The mix of one of the user's artists: the artist's tracks.
        send("playFromMediaId", "mediaId", children(service, MediaId.create(root, null, "__MIXES__/__ARTISTS__").id).get(0).getMediaId());
        await(() -> "Tin Roof Waltz".equals(queue.currentEntry.getTitle()) && queue.currentEntry.isRadio());
        send("playFromSearch", "query", "lantern");
        await(() -> "Paper Lanterns".equals(queue.currentEntry.getTitle()));
        send("playFromMediaId", "mediaId", children(service, menu.get(4).getMediaId()).get(2).getMediaId());
        await(() -> "Lantern Row".equals(queue.currentEntry.getTitle()) && !queue.currentEntry.isRadio());
        send("playFromSearch", "query", "no such song");
        await(() -> "no such song".equals(PlayerController.getInstance().getPlayRequest().getContentId()));
        assertFalse(Await.until(1000, ShadowLooper::idleMainLooper, () -> !"Lantern Row".equals(queue.currentEntry.getTitle())));
    }

    /**
     * A car's client: the flow of these tracks plays from the play shortcut, then, once the API server's tracks are
     * Lowland Choir's and changed, through the session that the browser service hands the client (the player
     * service's), as the car asks for it. The player service, once the queue is at its first track again.
     */
    private JukeboxService carPlaysTheFlow(Runnable change, String... titles) throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, titles);
        await(() -> queue.currentEntry != null);
        String artist = server.insert("artists", node("name", "Lowland Choir")).get("id").asText();
        for (String title : titles) {
            setTrack(title, "artistId", artist);
        }
        change.run();
        DeezerMediaBrowserService service = browserService();
        JukeboxService jukebox = JukeboxServiceTest.boundService(queue);
        await(() -> jukebox.mediaSessionToken.equals(service.getSessionToken()));
        controls(jukebox).onPlayFromSearch("", null);
        await(() -> queue.currentEntry.getArtistName() != null && titles[0].equals(queue.currentEntry.getTitle()));
        return jukebox;
    }

    /** Sets the field of the API server's track of this title. */
    private void setTrack(String title, String field, String value) {
        server.find("tracks", StreamPlaybackTest.trackId(title)).put(field, value);
    }

    /** The session's callback, which the host calls with what the car's client sends through the session. */
    private static MediaSessionCallback controls(JukeboxService jukebox) throws Exception {
        return (MediaSessionCallback) JukeboxServiceTest.field(JukeboxService.class, jukebox, "mediaButtonHandler");
    }

    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void aCarsClientSeesWhatPlaysWithItsQueueAndActionsAndPlaysAQueueItem() throws Exception {
        JukeboxService jukebox = carPlaysTheFlow(() -> { }, "Tin Roof Waltz", "Salt and Static", "Paper Lanterns");
        List<PlaybackState> states = JukeboxServiceTest.keepPublished(jukebox, "setPlaybackState");
        List<MediaMetadata> tracks = JukeboxServiceTest.keepPublished(jukebox, "setMetadata");
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        await(() -> BrowserSession.queueItems.size() == 3);
        controls(jukebox).onSkipToQueueItem(BrowserSession.queueItems.get(2).getQueueId());
        await(() -> "Paper Lanterns".equals(queue.currentEntry.getTitle()) && !tracks.isEmpty()
                && "Paper Lanterns".equals(tracks.get(tracks.size() - 1).getString(MediaMetadata.METADATA_KEY_TITLE)));
        assertEquals("Lowland Choir", tracks.get(tracks.size() - 1).getString(MediaMetadata.METADATA_KEY_ARTIST));
        PlaybackState state = states.get(states.size() - 1);
        assertEquals(PlaybackState.STATE_PLAYING, state.getState());
        List<String> actions = new ArrayList<>();
        for (PlaybackState.CustomAction action : state.getCustomActions()) {
            actions.add(action.getAction().substring("com.garlemex.auto.".length()) + " " + action.getName());
        }
        assertEquals("[LIKE Like, DISLIKE Dislike, REPEAT Repeat, SHUFFLE Shuffle, ALBUM_RADIO Album radio, ARTIST_RADIO Artist radio]", actions.toString());
        assertEquals("Salt and Static", BrowserSession.queueItems.get(1).getDescription().getTitle().toString());
    }

    /** Like adds the track to the user's favourite tracks, or takes a favourite out; dislike takes it out, is kept, and skips it. */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void likeAndDislikeActOnTheTrackThatPlays() throws Exception {
        JukeboxService jukebox = carPlaysTheFlow(() -> server.table("favorite_tracks").put("1234/" + StreamPlaybackTest.trackId("Salt and Static"),
                node("user", "1234", "id", StreamPlaybackTest.trackId("Salt and Static"))), "Tin Roof Waltz", "Salt and Static");
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        String first = "1234/" + StreamPlaybackTest.trackId("Tin Roof Waltz");
        controls(jukebox).onCustomAction("com.garlemex.auto.LIKE", Bundle.EMPTY);
        await(() -> server.table("favorite_tracks").containsKey(first));
        controls(jukebox).onCustomAction("com.garlemex.auto.DISLIKE", Bundle.EMPTY);
        await(() -> "Salt and Static".equals(queue.currentEntry.getTitle()) && !server.table("favorite_tracks").containsKey(first)
                && server.table("dislikes").containsKey(first));
        controls(jukebox).onCustomAction("com.garlemex.auto.LIKE", Bundle.EMPTY);
        await(() -> server.table("favorite_tracks").isEmpty());
    }

    /** Artist radio plays the mix of the artist of the track that plays, album radio its album. */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void albumAndArtistRadiosPlayThoseOfTheTrackThatPlays() throws Exception {
        JukeboxService jukebox = carPlaysTheFlow(() -> {
            String album = server.insert("albums", node("title", "Copper Lanterns")).get("id").asText();
            setTrack("Tin Roof Waltz", "albumId", album);
            setTrack("Salt and Static", "albumId", album);
            setTrack("Tin Roof Waltz", "artistId", server.insert("artists", node("name", "Harbour Bells")).get("id").asText());
        }, "Tin Roof Waltz", "Salt and Static", "Paper Lanterns");
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        await(() -> BrowserSession.queueItems.size() == 3);
        controls(jukebox).onSkipToQueueItem(BrowserSession.queueItems.get(2).getQueueId());
        await(() -> "Paper Lanterns".equals(queue.currentEntry.getTitle()));
        controls(jukebox).onCustomAction("com.garlemex.auto.ARTIST_RADIO", Bundle.EMPTY);
        await(() -> "Salt and Static".equals(queue.currentEntry.getTitle()) && queue.currentEntry.isRadio());
        controls(jukebox).onCustomAction("com.garlemex.auto.ALBUM_RADIO", Bundle.EMPTY);
        await(() -> "Tin Roof Waltz".equals(queue.currentEntry.getTitle()) && !queue.currentEntry.isRadio());
    }

    @Test
    public void serviceLeftByItsClientsStopsUnlessPlaying() throws Exception {
        logIn("RADIO");
        DeezerMediaBrowserService service = browserService();
        PlayerController.getInstance().play(PlayRequestFactory.create("7", PlayableItem.ContextType.USER, null, true, false));
        service.onUnbind(new Intent());
        ShadowLooper.idleMainLooper(DeezerMediaBrowserService.STOP_DELAY_MS, TimeUnit.MILLISECONDS);
        assertFalse(Shadows.shadowOf(service).isStoppedBySelf());

        PlayerController.getInstance().setPlaying(false);
        service.onUnbind(new Intent());
        ShadowLooper.idleMainLooper(DeezerMediaBrowserService.STOP_DELAY_MS, TimeUnit.MILLISECONDS);
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void serviceStopsWhenTheAccountsStatusSaysTheUserLoggedOut() throws Exception {
        logIn("RADIO");
        DeezerMediaBrowserService service = browserService();
        LicenceManager.refresh();
        assertFalse(Shadows.shadowOf(service).isStoppedBySelf());

        app.getSharedPreferences("session", 0).edit().clear().commit();
        LicenceManager.refresh();
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }
}
