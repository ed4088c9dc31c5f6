package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Parcelable, so implementations can travel inside Bundles and Intents.
 */
public interface PlaybackStateBuilder extends Parcelable {
    /**
     * Sets additional properties for the given {@link QueueEntry} on the
     * {@link PlaybackStateCompat.Builder} and returns it for further chaining.
     */
    PlaybackStateCompat.Builder buildPlaybackState(@Nullable QueueEntry currentTrack,
                                                   @NonNull PlaybackStateCompat.Builder playbackStateBuilder,
                                                   int actions,
                                                   boolean updateNotificationOnly);
}
