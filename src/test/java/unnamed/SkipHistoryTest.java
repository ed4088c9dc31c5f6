package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Await.await;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/** The skips of a user whose skips are limited, kept beside the player's queue as QueueManager keeps them. */
@RunWith(RobolectricTestRunner.class)
public class SkipHistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioQueue queue = new AudioQueue(app, new AudioQueueUris(app));

    /** The player's skip policy once the user's rights (two skips an hour) are given and his history read. */
    private PlayerPolicyHelper policy() {
        final PlayerPolicyHelper policy = new PlayerPolicyHelper(app, new TaskRunner(Executors.newSingleThreadExecutor()),
                new HourlyWindowPolicy(), queue);
        PolicyState rights = new PolicyState();
        rights.count = 2;
        policy.add(rights);
        await(() -> policy.historyLoaded);
        return policy;
    }

    @Test
    public void theSkipsUsedAreKeptAndCountAgainForTheNextPlayer() throws Exception {
        PlayerPolicyHelper policy = policy();
        assertEquals(2, policy.getTotalDuration());
        assertTrue(policy.setRepeat(false));
        assertTrue(policy.setRepeat(false));
        assertFalse(policy.setRepeat(false));
        await(() -> queue.findName("SKIP_TRACK_HISTORY") != null && queue.findName("SKIP_TRACK_HISTORY").contains(","));

        PlayerPolicyHelper restarted = policy();
        assertEquals(0, restarted.getTotalDuration());
        assertFalse(restarted.setRepeat(false));

        // Skips moved back in time outside the app no longer match their hash: they give none back.
        queue.insertAll(values("SKIP_TRACK_HISTORY", "1,2"));
        assertEquals(0, policy().getTotalDuration());
    }

    private static android.content.ContentValues values(String key, String info) {
        android.content.ContentValues values = new android.content.ContentValues();
        InfoDao.fillValues(values, key, info);
        return values;
    }
}
