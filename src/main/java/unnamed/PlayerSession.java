/*
 * A session set up from a context and queue, with start, stop and TrackList access.
 */
package unnamed;

import android.content.Context;

public interface PlayerSession {

    void initialize(
            final Context context,
            final PlaybackQueue queue
    );

    void start();

    void stop();

    TrackList getPlaylist();

    interface SessionListener {
        void onFinished();
    }
}
