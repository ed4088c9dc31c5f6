/*
 * Callback set for track and playback events: start, pause, end, switch, removal, errors,
 * position, progress, buffering and volume. JukeboxControllerFactory adds one to the
 * DelegatingPlayer it returns.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface PlaybackListener2 {

    void onTrackEnded2(@NonNull QueueEntry track);

    void onTrackSwitched(@Nullable QueueEntry oldTrack, @NonNull QueueEntry newTrack);

    void onVolumeChanged(@NonNull QueueEntry track, float volume);

    /**
     * The track may be null here, and the boolean marks whether the failed track was local.
     */
    void onTrackError(@Nullable QueueEntry track, @NonNull Exception e, boolean localTrack);

    void onTrackPositionChanged(@NonNull QueueEntry track, int position);

    void onPlaybackChanged(boolean playing);

    void onTrackProgress(@NonNull QueueEntry track, int position);

    void onTrackBuffered(QueueEntry currentTrack, long castId, int percentage);

    void onTrackPrepared(@NonNull QueueEntry track);

    void onTrackPlayingChanged(@NonNull QueueEntry track, boolean playing);

    void onTrackStarted(@NonNull QueueEntry track);

    void onTrackPaused(@NonNull QueueEntry track);

    void onTrackRemoved(@NonNull QueueEntry track);
}
