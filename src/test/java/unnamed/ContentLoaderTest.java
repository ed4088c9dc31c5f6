package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.idleUntil;

import android.app.Application;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** The content loader gives the containers of albums and playlists to keep for offline listening. */
@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {
    private ApiServer server;
    private ContentLoader loader;
    private LibraryController library;
    private final List<ContainerInfo> delivered = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        server = ApiServer.start();
        library = ((deezer.android.app.DZMidlet) app).getAppComponent().getLibraryController();
        ComponentImpl component = (ComponentImpl) AppContainer.get(app).getApplicationComponent().componentContractProvider().get();
        loader = new ContentLoader(app, component.getContentRequestManager(), library.albums, library.playlists);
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

    private static ContentRequest<Track> request(final int type, final String id) {
        return new ContentRequest<Track>() {
            public int getContentType() { return type; }
            public String getId() { return id; }
        };
    }

    private void load(int type, String id, int expected) throws Exception {
        loader.loadContent(request(type, id), delivered::add);
        idleUntil(() -> delivered.size() >= expected);
        assertEquals(expected, delivered.size());
    }

    @Test
    public void anAlbumGivesItsContainerOnceWithItsCovers() throws Exception {
        server.insert("artists", node("name", "The Paper Kites of Nowhere"));
        server.insert("albums", node("title", "Lanterns Over Gravel", "artistId", "1"));
        load(1, "2", 1);
        ContainerInfo album = delivered.get(0);
        assertEquals("album", album.getContainerName());
        assertEquals("2", album.getContainerId());
        assertTrue(album.getMedia().get(0).getUrl().contains("/cover/2/"));
        // The loader's listener left after its album came: another load of the album gives it nothing.
        final int[] loads = new int[1];
        library.albums.addListener(new AlbumListener() {
            @Override
            public void onAlbumLoaded(Album loaded) {
                loads[0]++;
            }
        });
        library.albums.load(LicenceManager.getUserId(), "2", false);
        idleUntil(() -> loads[0] != 0);
        assertEquals(1, loads[0]);
        assertEquals(1, delivered.size());
    }

    @Test
    public void aPlaylistsTracksGiveItsContainer() throws Exception {
        server.insert("tracks", node("title", "Tin Roof Waltz"));
        ObjectNode playlist = node("title", "Rainy Commute");
        playlist.putArray("trackIds").add("1");
        String id = server.insert("playlists", playlist).path("id").asText();
        load(2, id, 1);
        assertEquals("playlist", delivered.get(0).getContainerName());
        assertEquals(id, delivered.get(0).getContainerId());
    }

    @Test
    public void theSyncEntryOfAKeptAlbumMapsBackToTheAlbumAndOthersAreDropped() throws Exception {
        server.insert("albums", node("title", "Lanterns Over Gravel"));
        load(1, "1", 1);
        SyncContainerEntry kept = new SyncContainerEntry(delivered.get(0));
        kept.status = SyncableContainerInfo.SyncStatus.SYNCHRONIZED;
        SyncContainerEntry artist = new SyncContainerEntry();
        artist.name = "artist";

        List<MediaContainer> containers = Observable.just(kept, artist)
                .compose(new PlaylistLoadTransformer(Schedulers.trampoline())).toList().blockingGet();
        assertEquals(1, containers.size());
        assertEquals("1", ((Album) containers.get(0)).getId());
    }
}
