package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The rules by which the app's player takes over the queue of a player that stops (the cast one). */
@RunWith(RobolectricTestRunner.class)
public class CastHandoverRulesTest {
    private final PlayerController local = new PlayerController();
    private final PlayerController remote = new PlayerController();
    private final Track a = new Track("1");
    private final Track b = new Track("2");
    private final Track c = new Track("3");
    private final List<Track> queue = Arrays.asList(a, b, c);

    @Test
    public void radioQueueIsTakenFromTheCurrentTrackOnAndNeedsTheRemoteRequest() {
        assertFalse(new QueueRefillAction().isSameController(local, remote));
        assertNull(local.getPlayRequest());

        remote.load(queue, b, new PlayOptions(false, 0, false, AudioManager.STREAM_MUSIC), null);
        remote.play(PlayRequestFactory.create("7", PlayableItem.ContextType.USER, null, true, false));
        assertTrue(new QueueRefillAction().isSameController(local, remote));
        assertEquals("7", local.getPlayRequest().getContentId());
        assertEquals(Arrays.asList(b, c), local.getQueue());
        assertEquals(PlayerController.STATE_PAUSED, local.getState());
    }

    @Test
    public void onDemandQueueKeepsItsPositionAndShuffle() {
        remote.load(queue, c, new PlayOptions(), null);
        remote.setShuffle(true);
        assertTrue(new ApplyPositionAction().isSameController(local, remote));
        assertEquals(queue, local.getQueue());
        assertEquals(c, local.getCurrentItem());
        assertTrue(local.getShuffle());
        assertEquals(PlayerController.STATE_PLAYING, local.getState());
    }
}
