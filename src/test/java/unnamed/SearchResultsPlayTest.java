package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/** The search results presenter plays the results of the query that it waits for, once, from the track asked for. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsPlayTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void theAwaitedQuerysTracksPlayFromThePendingTrackOnce() {
        final PlayerController player = PlayerController.getInstance();
        final ResultsPresenter presenter = new ResultsPresenter(null, PlayableItem.ContextType.SEARCH, player, null);
        presenter.pendingQuery = SearchQuery.create("blue");
        presenter.pendingTrack = new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.SEARCH, "2").build();
        final List<Track> tracks = Arrays.asList(new Track("1"), new Track("2"), new Track("3"));

        presenter.onResultsLoaded(SearchQuery.create("red"), tracks);
        assertEquals(0, player.getQueue().size());
        presenter.onResultsLoaded(SearchQuery.create("blue"), tracks);
        assertEquals("2", player.getCurrentItem().getId());
        assertEquals(SearchQuery.empty(), presenter.pendingQuery);

        presenter.onResultsLoaded(SearchQuery.create("blue"), Arrays.asList(new Track("2")));
        assertEquals(3, player.getQueue().size());
    }

    /** While the flow plays, the results play through the jukebox's queue from the track asked for, then the next result. */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void theResultsPlayThroughTheJukeboxFromThePendingTrackAndGoOn() throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static", "Lantern Row");
        assertTrue(Await.idleUntil(10, () -> plays(queue, "Tin Roof Waltz")));
        final ResultsPresenter presenter = new ResultsPresenter(null, PlayableItem.ContextType.SEARCH, PlayerController.getInstance(), null);
        presenter.pendingQuery = SearchQuery.create("salt");
        final List<Track> tracks = new ArrayList<>();
        for (String id : ApiServer.get().table("tracks").keySet()) {
            tracks.add(new Track(id));
        }
        presenter.pendingTrack = new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.SEARCH, tracks.get(1).getId()).build();

        presenter.onResultsLoaded(SearchQuery.create("salt"), tracks);
        assertTrue(Await.idleUntil(10, () -> plays(queue, "Salt and Static")));
        queue.seek(50000);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(Await.idleUntil(10, () -> plays(queue, "Lantern Row")));
    }

    /** An album played from the search page plays its tracks through the jukebox's queue, in place of the flow. */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void aSearchedAlbumPlaysItsTracks() throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static");
        assertTrue(Await.idleUntil(10, () -> plays(queue, "Tin Roof Waltz")));
        ApiServer server = ApiServer.get();
        String album = server.insert("albums", ApiServer.JSON.createObjectNode().put("title", "Harbour Lights at Noon")).path("id").asText();
        for (com.fasterxml.jackson.databind.node.ObjectNode track : server.table("tracks").values()) {
            if ("Salt and Static".equals(track.path("title").asText())) {
                track.put("albumId", album);
            }
        }
        SearchNavigator.Listener results = () -> { };
        new SearchNavigator(CachePolicy.from(RuntimeEnvironment.getApplication()), results, null, new PlayerController(), RuntimeEnvironment.getApplication())
                .playAlbum(new Album(album), AudioContexts.Origin.SEARCH_ALBUM, album);
        assertTrue(Await.idleUntil(10, () -> plays(queue, "Salt and Static")));
    }

    /** The track is the queue's and the jukebox's player plays it: its position moves on with the clock. */
    private static boolean plays(QueueManager queue, String title) {
        int position = queue.player.getPosition();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return queue.currentEntry != null && title.equals(queue.currentEntry.getTitle()) && queue.player.getPosition() > position;
    }
}
