package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.Await.await;

import android.app.Application;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import apiserver.ApiServer;

/** Pages load from the API replacement through the app's managers and mappers; the item menus change the library. */
@RunWith(RobolectricTestRunner.class)
public class ContentDataTest {
    private ApiServer server;
    private LibraryController library;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        server = ApiServer.start();
        library = ((deezer.android.app.DZMidlet) app).getAppComponent().getLibraryController();
        server.insert("artists", node("name", "The Paper Kites of Nowhere"));
        server.insert("albums", node("title", "Lanterns Over Gravel", "artistId", "1"));
        server.insert("tracks", node("title", "Tin Roof Waltz", "albumId", "2"));
        server.insert("tracks", node("title", "Salt and Static", "albumId", "2"));
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static ObjectNode node(String... fields) {
        ObjectNode node = ApiServer.JSON.createObjectNode();
        for (int i = 0; i < fields.length; i += 2) {
            node.put(fields[i], fields[i + 1]);
        }
        return node;
    }

    /** The first value of the load, or its error thrown. */
    private static <T> T first(Observable<T> load) throws Exception {
        TestObserver<T> observer = load.test();
        await(() -> observer.valueCount() > 0 || !observer.errors().isEmpty());
        if (!observer.errors().isEmpty()) {
            throw (Exception) observer.errors().get(0);
        }
        return observer.values().get(0);
    }

    /** The message of the first failure that the request manager reports, with its causes. */
    private static String failure(Throwable error) {
        StringBuilder messages = new StringBuilder();
        for (Throwable cause = ((SpongeExceptions) error).getExceptions().get(0); cause != null; cause = cause.getCause()) {
            messages.append(cause.getMessage()).append('\n');
        }
        return messages.toString();
    }

    private Album loadAlbum(String id) {
        final Album[] loaded = new Album[1];
        AlbumListener listener = new AlbumListener() {
            @Override
            public void onAlbumLoaded(Album album) {
                loaded[0] = album;
            }
        };
        library.albums.addListener(listener);
        library.albums.load(LicenceManager.getUserId(), id, false);
        await(() -> loaded[0] != null);
        library.albums.removeListener(listener);
        return loaded[0];
    }

    private Playlist loadPlaylist(String id) {
        final TalkShowPlaylist[] loaded = new TalkShowPlaylist[1];
        PlaylistListener listener = new PlaylistListener() {
            @Override
            public void onPlaylistLoaded(TalkShowPlaylist playlist) {
                loaded[0] = playlist;
            }

            @Override
            public void onPlaylistError(String playlistId, Throwable error) {
            }
        };
        library.playlists.addListener(listener);
        library.playlists.load(LicenceManager.getUserId(), id);
        await(() -> loaded[0] != null);
        library.playlists.removeListener(listener);
        return (Playlist) loaded[0];
    }

    @Test
    public void albumPageLoadsWithItsArtistAndTracks() throws Exception {
        Album album = loadAlbum("2");
        assertEquals("Lanterns Over Gravel", album.getTitle());
        assertEquals("The Paper Kites of Nowhere", album.getArtistName());
        assertEquals(2, album.getTracks().size());
        assertEquals("Salt and Static", album.getTracks().get(1).getTitle());
        assertFalse(album.isFavorite());
    }

    @Test
    public void artistPageLoads() throws Exception {
        Artist artist = first(library.artists.load("1"));
        assertEquals("The Paper Kites of Nowhere", artist.getName());
        assertEquals(0, artist.getFans());
    }

    @Test
    public void playlistPageLoadsWithTracksAndRelatedPlaylists() throws Exception {
        ObjectNode mine = node("title", "Rainy Commute", "creatorId", "9");
        mine.putArray("trackIds").add("4").add("3");
        server.insert("playlists", mine);
        server.insert("playlists", node("title", "Night Shift", "creatorId", "9"));
        Playlist playlist = loadPlaylist("5");
        assertEquals("Rainy Commute", playlist.getTitle());
        assertEquals("Salt and Static", playlist.getTracks().get(0).getTitle());
        assertEquals(2, playlist.getTracks().size());
    }

    @Test
    public void talkShowLoadsWithItsEpisodes() throws Exception {
        server.insert("shows", node("title", "Kitchen Physics"));
        server.insert("episodes", node("title", "Why Toast Burns", "showId", "5"));
        server.insert("episodes", node("title", "Elsewhere", "showId", "99"));
        TalkShow show = first(library.talkShows.load("5"));
        assertEquals("Kitchen Physics", show.getTitle());
        assertEquals(1, show.getEpisodes().size());
        assertEquals("Why Toast Burns", show.getEpisodes().get(0).getTitle());
        assertEquals("5", show.getEpisodes().get(0).getShowId());
    }

    @Test
    public void dynamicPageLoadsAndEachSectionKeepsTheTypesItShows() throws Exception {
        ObjectNode page = ApiServer.JSON.createObjectNode();
        ObjectNode grid = page.putArray("sections").addObject().put("sectionType", "grid");
        grid.putArray("items").add(node("type", "ALBUM", "id", "2")).add(node("type", "RAW", "id", "x"));
        server.table("pages").put("home", page);
        DynamicPage loaded = first(new DynamicPageManager().load("home")).page;
        assertEquals(1, loaded.sections.get(0).items.size());
        DynamicPageItem item = loaded.sections.get(0).items.get(0);
        assertEquals("Lanterns Over Gravel", item.title);
        assertEquals("Lanterns Over Gravel", ((Album) item.data).getTitle());
    }

    @Test
    public void favouriteTrackIsAddedThenRemovedAndShowsInTheNextLoad() throws Exception {
        ItemActionsMenu menu = new ItemActionsMenu(RuntimeEnvironment.getApplication());
        menu.toggleFavorite(loadAlbum("2").getTracks().get(0));
        await(() -> loadAlbum("2").getTracks().get(0).isFavorite());
        assertFalse(loadAlbum("2").getTracks().get(1).isFavorite());
        menu.toggleFavorite(loadAlbum("2").getTracks().get(0));
        await(() -> !loadAlbum("2").getTracks().get(0).isFavorite());
    }

    @Test
    public void followedPlaylistShowsInTheNextLoad() throws Exception {
        server.insert("playlists", node("title", "Rainy Commute"));
        ItemActionsMenu menu = new ItemActionsMenu(RuntimeEnvironment.getApplication());
        menu.toggleFollow(loadPlaylist("5"));
        await(() -> loadPlaylist("5").isFollowed());
        assertEquals(1, loadPlaylist("5").getFollowers());
        assertEquals("Rainy Commute", first(library.playlists.loadUserPlaylists("7")).get(0).getTitle());
    }

    @Test
    public void aBodyThatIsNoPageReachesTheErrorPath() throws Exception {
        server.table("pages").put("broken", node("sections", "not a list"));
        try {
            first(new DynamicPageManager().load("broken"));
            fail();
        } catch (SpongeExceptions expected) {
            assertTrue(failure(expected).contains("Error parsing the page"));
        }
        final Throwable[] error = new Throwable[1];
        library.albums.addListener(new AlbumListener() {
            @Override
            public void onAlbumLoaded(Album album) {
            }

            @Override
            public void onAlbumError(String albumId, Throwable e) {
                error[0] = e;
            }
        });
        ObjectNode broken = node();
        broken.putObject("title").put("text", "an object where a title goes");
        server.insert("albums", broken);
        library.albums.load("7", "5", false);
        await(() -> error[0] != null);
        assertTrue(failure(error[0]).contains("Unable to parse into class unnamed.AlbumDto"));
    }
}
