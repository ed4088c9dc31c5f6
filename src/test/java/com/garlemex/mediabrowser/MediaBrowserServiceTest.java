package com.garlemex.mediabrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.await;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.support.v4.media.MediaBrowserCompat;
import android.content.Intent;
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
import deezer.android.app.DZMidlet;
import unnamed.AppLogin;
import unnamed.Await;
import unnamed.LicenceManager;
import unnamed.MediaId;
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
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);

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
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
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
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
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
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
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
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
        String library = children(service, service.onGetRoot("org.example.player", 0, null).getRootId()).get(4).getMediaId();
        assertEquals("[My playlists, My albums, Top tracks]", titles(children(service, library)).toString());

        // The user's item turns recently played on, which his next login stores.
        server.table("users").get("7").put("recently_played", true);
        AppLogin.logIn("7@example.org", "secret");
        service = Robolectric.setupService(DeezerMediaBrowserService.class);
        service.onGetRoot("org.example.player", 0, null);
        List<MediaBrowserCompat.MediaItem> menu = children(service, library);
        assertEquals("[My playlists, My albums, Top tracks, Recently played]", titles(menu).toString());
        assertEquals("[Lowland Choir]", titles(children(service, menu.get(3).getMediaId())).toString());
    }

    @Test
    public void loggedOutUserGetsNoRoot() {
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
        assertNull(service.onGetRoot(DeezerMediaBrowserService.AUTO_PACKAGE, 0, null));
    }

    @Test
    public void playingAMenuItemSendsItsRequestToThePlayer() throws Exception {
        logIn("RADIO");
        followPlaylist("Quiet Harbour Mornings");
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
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
        server.find("tracks", StreamPlaybackTest.trackId("Tin Roof Waltz")).put("artistId", artist);
        server.table("favorite_artists").put("1234/" + artist, node("user", "1234", "id", artist));
        server.table("favorite_tracks").put("1234/1", node("user", "1234", "id", StreamPlaybackTest.trackId("Lantern Row")));
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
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

    @Test
    public void serviceLeftByItsClientsStopsUnlessPlaying() throws Exception {
        logIn("RADIO");
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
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
        DeezerMediaBrowserService service = Robolectric.setupService(DeezerMediaBrowserService.class);
        LicenceManager.refresh();
        assertFalse(Shadows.shadowOf(service).isStoppedBySelf());

        app.getSharedPreferences("session", 0).edit().clear().commit();
        LicenceManager.refresh();
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }
}
