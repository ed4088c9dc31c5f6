/*
 * Package-private holder that pairs a TrackRepository with a CacheRepository so both travel as one
 * non-null pair.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class PlaybackSources {
    @NonNull
    final TrackRepository track;
    @NonNull
    final CacheRepository cache;

    PlaybackSources(@NonNull TrackRepository track, @NonNull CacheRepository cache) {
        this.track = track;
        this.cache = cache;
    }
}
