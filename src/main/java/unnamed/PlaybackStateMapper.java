/*
 * Converts a media session state back to an integer player code for five states, returning 0 for
 * any other. The mapping does not round-trip exactly: player codes 6 and 8 become playing and come
 * back as 5, and 2 becomes buffering and comes back as 3.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.session.PlaybackStateCompat;

public final class PlaybackStateMapper {
    /**
     * Same shape as the builder's idle state: state none, position 0, speed 1.
     */
    public static final PlaybackStateCompat EMPTY_STATE = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0, 1).build();

    public static final int getStateCode(@NonNull PlaybackStateCompat playbackState) {
        switch (playbackState.getState()) {
        case PlaybackStateCompat.STATE_STOPPED:
            return 12;
        case PlaybackStateCompat.STATE_PAUSED:
            return 7;
        case PlaybackStateCompat.STATE_PLAYING:
            return 5;
        case PlaybackStateCompat.STATE_BUFFERING:
            return 3;
        case PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM:
            return 1;
        default:
            return 0;
        }
    }
}
