/*
 * Builds a PlaybackEngine for a queue, wiring it to the poster, controller, session and helper.
 */
package unnamed;

import android.content.Context;

public interface EngineFactory {

    PlaybackEngine createEngine(
            Context context,
            PlaybackQueue playbackQueue,
            EventBusPoster busPoster,
            Player controller,
            PlayerSession session,
            PlaybackQueueHelper helper
    );
}
