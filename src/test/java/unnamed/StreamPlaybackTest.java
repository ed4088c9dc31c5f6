package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.garlemex.android.ui.activity.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * From the app's start, the player service that the app binds is handed the app's URL factory
 * (through the jukebox's message handler) for the player's stream fetcher: the track that plays
 * gets the address of its stream on the API server, and is a catalogue track, whose stream is
 * enciphered.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamPlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theTrackThatPlaysGetsItsStreamAddressFromTheUrlFactoryThatTheJukeboxHandsOn() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        ApiServer server = ApiServer.start();
        String id = server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", "Tin Roof Waltz").put("readable", true)).path("id").asText();
        server.insert("flow", ApiServer.JSON.createObjectNode().put("user", "1234").put("trackId", id));

        Robolectric.buildActivity(LauncherActivity.class, new Intent("deezer.android.app.SHORTCUT_PLAY")
                .setClassName("deezer.android.app", LauncherActivity.class.getName())).setup();
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        waitFor(() -> queue.currentEntry != null && queue.currentEntry.getUrl() != null);

        assertTrue(PlayerController.getInstance().downloads.urlFactory instanceof StreamingQualityChooser);
        assertEquals(AppConfig.getBaseUrl() + "media/" + id + "/0", queue.currentEntry.getUrl());
        assertEquals("0", queue.currentEntry.getEncodeType());
    }
}
