package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

/**
 * This is a list of func the queue manager needs to control the flow of tracks
 *
 * @see PlaybackQueueManager
 */
public interface PlaybackController2 {

    /**
     * Called by the queue manager to move playback.
     */
    void skipToPrevious();

    void skipToNext();

    /** Sets flag whether play should auto-start */
    void setAutoPlay(boolean autoPlay);

    /**
     * Enqueue a track to preload
     *
     * @param toPreload - Track entry to preload
     * @param preloadOptions - Preferred elements of the audio
     */
    void playTrack(@Nullable QueueEntry from,
           @NonNull QueueEntry toPreload,
           @Nullable QueueEntry to,
           @NonNull PlayOptions preloadOptions,
           @NonNull PlaybackOptions playbackOptions);

    /**
     * Try to seek to the seekposition
     *
     * @param seekPosition - Position to seek to
     */
    void seekTo(@NonNull final Pair<Long, Integer> seekPosition);

    /**
     * Stops loading the current track
     */
    void stopPlayback();
}
