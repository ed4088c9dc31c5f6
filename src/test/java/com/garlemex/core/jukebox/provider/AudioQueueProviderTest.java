package com.garlemex.core.jukebox.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean plays(QueueManager queue, String title) {
        return queue.currentEntry != null && title.equals(queue.currentEntry.getTitle()) && !queue.player.isTransitioning();
    }

    /** The play shortcut plays the user's flow from its first track. */
    private QueueManager playFlow() throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static", "Lantern Row");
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
