package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;

import deezer.android.app.DZMidlet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The events that the app logs, queued in the tracker, stored and sent to the API. */
@RunWith(RobolectricTestRunner.class)
public class StatsLoggerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Lets the flush delay pass, then waits until the server has the logs and none is left stored. */
    private List<ObjectNode> flush(int expected) {
        ShadowLooper.idleMainLooper(StatsLogger.FLUSH_DELAY_MS, TimeUnit.MILLISECONDS);
        if (expected == 0) {
            return server.rows("log");
        }
        idleUntil(() -> server.table("log").size() >= expected && storedFiles().length == 0);
        return server.rows("log");
    }

    private File[] storedFiles() {
        List<File> files = new ArrayList<>();
        File[] dirs = {new File(app.getFilesDir(), "anonymous_stats_bl"), new File(app.getFilesDir(), "stats_bl/u_1234")};
        for (File dir : dirs) {
            File[] inDir = dir.listFiles(File::isFile);
            for (int i = 0; inDir != null && i < inDir.length; i++) {
                files.add(inDir[i]);
            }
        }
        return files.toArray(new File[0]);
    }

    /** Logs user 1234 in and, offline, logs offline_play with the params: it is stored, not sent. The monitor stays offline. */
    private ConnectionMonitor storedOffline(JSONObject params) {
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        SessionProvider.ensureLoaded();
        ConnectionMonitor monitor = DZMidlet.instance.components.connectionMonitor;
        monitor.offlineMode = true;
        AnalyticsProvider.getStatsLogger().log("offline_play", params);
        assertTrue(flush(0).isEmpty());
        return monitor;
    }

    @Test
    public void loggedEventIsQueuedStoredAndSent() throws Exception {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=store"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mobile_install", AnalyticsProvider.getTracker().getPending().get(0).name);

        List<ObjectNode> sent = flush(1);
        assertEquals(1, sent.size());
        assertEquals("mobile_install", sent.get(0).get("channel").asText());
        assertEquals("store", sent.get(0).get("params").get("utm_source").asText());
        assertTrue(AnalyticsProvider.getTracker().getPending().isEmpty());
        assertEquals(0, storedFiles().length);
    }

    @Test
    public void eventsLoggedOfflineStayStoredAndGoWithTheNextFlushUnderTheUser() throws Exception {
        // Stored whole: text beyond ASCII, the store's separator '#', and more than a file's size.
        char[] note = new char[5000];
        java.util.Arrays.fill(note, 'n');
        ConnectionMonitor monitor = storedOffline(new JSONObject().put("id", "3").put("title", "Café #1").put("note", new String(note)));
        assertEquals(1, storedFiles().length);

        monitor.offlineMode = false;
        AnalyticsProvider.getTracker().trackEvent("online_play");
        List<ObjectNode> sent = flush(2);
        assertEquals(2, sent.size());
        assertEquals("offline_play", sent.get(0).get("channel").asText());
        assertEquals("3", sent.get(0).get("params").get("id").asText());
        assertEquals("Café #1", sent.get(0).get("params").get("title").asText());
        assertEquals(new String(note), sent.get(0).get("params").get("note").asText());
        assertEquals("online_play", sent.get(1).get("channel").asText());
        assertEquals("1234", sent.get(1).get("user").asText());
    }

    @Test
    public void aStoredBatchThatFailsToSendIsSentWithTheNextFlush() throws Exception {
        ConnectionMonitor monitor = storedOffline(new JSONObject().put("id", "3"));

        monitor.offlineMode = false;
        ApiServer.stop();
        AnalyticsProvider.getStatsLogger().flush();
        assertTrue(idleUntil(() -> storedFiles().length == 1 && storedFiles()[0].getName().endsWith(".1")));

        server = ApiServer.start();
        AnalyticsProvider.getStatsLogger().flush();
        List<ObjectNode> sent = flush(1);
        assertEquals(1, sent.size());
        assertEquals("offline_play", sent.get(0).get("channel").asText());
    }
}
