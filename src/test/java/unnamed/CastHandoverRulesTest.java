package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.garlemex.cast.CastMediaReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The rules by which the app's player takes over the queue of a player that stops (the cast one), and what a player
 * does with a paused request and the cast receiver with a media button.
 */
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

    /** A media button that reaches the receiver as the system builds it, with no controller, is ignored. */
    @Test
    public void aMediaButtonReachingTheSystemsReceiverIsIgnored() {
        new CastMediaReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)));
    }

    /** A request that asks not to start at once leaves the player paused, though it played. */
    @Test
    public void aRequestLoadedPausedPausesThePlayer() {
        remote.load(queue, b, new PlayOptions(), null);
        remote.play(PlayRequestFactory.create("7", PlayableItem.ContextType.USER, null, false, false));
        assertEquals(PlayerController.STATE_PAUSED, remote.getState());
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
