package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.idleUntil;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import io.reactivex.observers.TestObserver;

/** The fetch steps load track records by id and play them as downloaded items. */
@RunWith(RobolectricTestRunner.class)
public class FetchStepTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void fetchedTracksComeInOrderAndOnlyReadableOnesArePlayable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        ApiServer server = ApiServer.start();
        String open = server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Tin Roof Waltz").put("readable", true)).path("id").asText();
        String closed = server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Salt and Static")).path("id").asText();

        TestObserver<ContentItem> fetched = new BrowseRepository().loadTracks(Arrays.asList(closed, open))
                .map(AbstractFetchStep.TRACK_MAPPER).test();
        idleUntil(() -> fetched.valueCount() >= 2 || fetched.errorCount() > 0);
        fetched.assertNoErrors();
        List<ContentItem> tracks = fetched.values();
        assertEquals("Salt and Static", tracks.get(0).getTitle());
        assertFalse(tracks.get(0).isAvailable());
        assertEquals(open, tracks.get(1).getId());
        assertTrue(tracks.get(1).isAvailable());
    }
}
