package com.garlemex.core.jukebox.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
import unnamed.PlayerController;
import unnamed.QueueManager;

/** A play request's tracks come from the API server into the audio queue provider and play through the jukebox's player. */
@RunWith(RobolectricTestRunner.class)
public class AudioQueueProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String track(ApiServer server, String title) {
        return server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", title).put("readable", true)).path("id").asText();
    }

    private static boolean plays(QueueManager queue, String title) {
        return queue.currentEntry != null && title.equals(queue.currentEntry.getTitle());
    }

    /** The play shortcut plays the user's flow from its first track. */
    private QueueManager playFlow() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        ApiServer server = ApiServer.start();
        for (String title : new String[]{"Tin Roof Waltz", "Salt and Static", "Lantern Row"}) {
            server.insert("flow", ApiServer.JSON.createObjectNode().put("user", "1234").put("trackId", track(server, title)));
        }

        Robolectric.buildActivity(LauncherActivity.class, new Intent("deezer.android.app.SHORTCUT_PLAY")
                .setClassName("deezer.android.app", LauncherActivity.class.getName())).setup();
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        waitFor(() -> plays(queue, "Tin Roof Waltz"));
        return queue;
    }

    /** The jukebox's player tells the end of a track as onTrackPlayingChanged (JukeboxControllerTest): the queue goes on to the next one. */
    @Test
    public void aTrackPlayedToItsEndGoesOnToTheNext() throws Exception {
        QueueManager queue = playFlow();
        queue.onTrackPlayingChanged(queue.currentEntry, true);
        waitFor(() -> plays(queue, "Salt and Static"));
        assertEquals(1, queue.queue.getPosition());
    }

    @Test
    public void thePlayShortcutQueuesTheFlowAndTheControlsMoveInIt() throws Exception {
        QueueManager queue = playFlow();
        PlayerController player = PlayerController.getInstance();
        assertSame(queue.currentEntry, queue.player.getCurrentTrack());

        player.skipToNext();
        waitFor(() -> plays(queue, "Salt and Static"));
        assertEquals(1, queue.queue.getPosition());
        player.skipToPrevious();
        waitFor(() -> plays(queue, "Tin Roof Waltz"));

        // Repeating the queue, previous from its first track goes to its last.
        player.setRepeatMode(1);
        ShadowLooper.idleMainLooper();
        player.skipToPrevious();
        waitFor(() -> plays(queue, "Lantern Row"));
        assertEquals(2, queue.queue.getPosition());

        // Shuffled, the track that plays comes first and plays on.
        player.toggleShuffle();
        waitFor(() -> queue.queue.getPosition() == 0);
        assertTrue(queue.queue.isPlaying());
        assertTrue(plays(queue, "Lantern Row"));
    }
}
