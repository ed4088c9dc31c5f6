package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garlemex.android.ui.activity.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The flow's tracks map through the track mappers, and the stats of a track played go to the API server's log. */
@RunWith(RobolectricTestRunner.class)
public class PlayStatsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Plays the user's flow from the play shortcut: a track that the user may not read, then one that he may. */
    private QueueManager playFlow(ApiServer server) throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        for (ObjectNode track : new ObjectNode[]{
                ApiServer.JSON.createObjectNode().put("title", "Locked Door").put("readable", false),
                ApiServer.JSON.createObjectNode().put("title", "Tin Roof Waltz").put("artistName", "The Lamplighters")
                        .put("duration", 215).put("readable", true)}) {
            server.insert("flow", ApiServer.JSON.createObjectNode().put("user", "1234")
                    .put("trackId", server.insert("tracks", track).path("id").asText()));
        }
        Robolectric.buildActivity(LauncherActivity.class, new Intent("deezer.android.app.SHORTCUT_PLAY")
                .setClassName("deezer.android.app", LauncherActivity.class.getName())).setup();
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        await(() -> queue.currentEntry != null);
        return queue;
    }

    /** The track mapper (TrackUpdateHandler) makes the unreadable track unavailable: the queue leaves it out. */
    @Test
    public void anUnreadableTrackIsLeftOutOfTheQueue() throws Exception {
        QueueManager queue = playFlow(ApiServer.start());
        assertEquals("Tin Roof Waltz", queue.currentEntry.getTitle());
        assertEquals(0, queue.queue.getPosition());
    }

    @Test
    public void aTrackPlayedToItsEndLogsItsStats() throws Exception {
        ApiServer server = ApiServer.start();
        QueueManager queue = playFlow(server);
        QueueEntry ended = queue.currentEntry;
        queue.onTrackPlayingChanged(ended, true);

        ShadowLooper.idleMainLooper(StatsLogger.FLUSH_DELAY_MS, TimeUnit.MILLISECONDS);
        await(() -> server.rows("log").stream().anyMatch(log -> "play".equals(log.path("channel").asText())));
        ObjectNode log = server.rows("log").stream().filter(entry -> "play".equals(entry.path("channel").asText())).findFirst().get();
        assertEquals("1234", log.get("user").asText());
        assertEquals("Tin Roof Waltz", log.get("params").get("title").asText());
        assertEquals("The Lamplighters", log.get("params").get("artist").asText());
        assertEquals(ended.getMediaKey(), log.get("params").get("media").asText());
    }
}
