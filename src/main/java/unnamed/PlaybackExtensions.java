package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Adds to a media session state what the player's current track brings (its custom actions, its
 * extras).
 */
public interface PlaybackExtensions {
    void apply(@Nullable QueueEntry track, PlaybackStateCompat.Builder builder, int positionInQueue, boolean requestMetadata);
}
