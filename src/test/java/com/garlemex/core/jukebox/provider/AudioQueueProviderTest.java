package com.garlemex.core.jukebox.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import unnamed.PlayerController;
import unnamed.QueueManager;
import unnamed.StreamPlaybackTest;

/** A play request's tracks come from the API server into the audio queue provider and play through the jukebox's player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StreamPlaybackTest.MountedApp.class)
public class AudioQueueProviderTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The track is the queue's and the jukebox's player plays it: its position moves on with the clock. */
    private static boolean plays(QueueManager queue, String title) {
        int position = queue.player.getPosition();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return queue.currentEntry != null && title.equals(queue.currentEntry.getTitle()) && queue.player.getPosition() > position;
    }

    /** The play shortcut plays the user's flow from its first track. */
    private QueueManager playFlow() throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static", "Lantern Row");
        await(() -> plays(queue, "Tin Roof Waltz"));
        return queue;
    }

    /** A track played to its end (from a seek near it) goes on to the next one, and its stats reach the API server's log. */
    @Test
    public void aTrackPlayedToItsEndGoesOnToTheNextAndLogsItsPlay() throws Exception {
        QueueManager queue = playFlow();
        queue.seek(50000);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        await(() -> plays(queue, "Salt and Static"));
        assertEquals(1, queue.queue.getPosition());
        // The stats logger sends its events 10 s after the first.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        await(() -> ApiServer.get().rows("log").stream().anyMatch(log -> "play".equals(log.path("channel").asText())
                && "Tin Roof Waltz".equals(log.path("params").path("title").asText())));
    }

    @Test
    public void thePlayShortcutQueuesTheFlowAndTheControlsMoveInIt() throws Exception {
        QueueManager queue = playFlow();
        PlayerController player = PlayerController.getInstance();
        assertSame(queue.currentEntry, queue.player.getCurrentTrack());

        player.skipToNext();
        await(() -> plays(queue, "Salt and Static"));
        assertEquals(1, queue.queue.getPosition());
        player.skipToPrevious();
        await(() -> plays(queue, "Tin Roof Waltz"));

        // Repeating the queue, previous from its first track goes to its last.
        player.setRepeatMode(1);
        ShadowLooper.idleMainLooper();
        player.skipToPrevious();
        await(() -> plays(queue, "Lantern Row"));
        assertEquals(2, queue.queue.getPosition());

        // Shuffled, the track that plays comes first and plays on.
        player.toggleShuffle();
        await(() -> queue.queue.getPosition() == 0);
        assertTrue(queue.queue.isPlaying());
        assertTrue(plays(queue, "Lantern Row"));
    }
}
