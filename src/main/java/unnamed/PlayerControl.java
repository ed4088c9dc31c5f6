/*
 * Declares the playback operations a player exposes: skipping, stopping, play, pause and repeat
 * changes, state and error reporting, and reads of the current track, next track and source.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface PlayerControl {

    void goToPrevious();
    void goToNext();
    void stop();
    void updateState(boolean isPlaying, int progress, int adProgress, int duration, boolean isBuffering);

    boolean trySetPlaying(boolean playing, boolean queueEnded);
    boolean setPaused(boolean paused);

    boolean setRepeat(boolean repeat);
    int getCurrentPosition();

    boolean isBuffering();
    boolean isPlaying();

    void autoAdvance(boolean useTransition);

    void notifyError(int errorType, boolean critical, String message);

    @Nullable
    QueueEntry getCurrentTrack();

    @Nullable
    QueueEntry getNextTrack();

    @Nullable
    PlayRequest getCurrentSource();
}
