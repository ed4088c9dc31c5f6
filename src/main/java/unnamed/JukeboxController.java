/*
 * Playback contract returned by JukeboxControllerFactory, where AudioPlayer, AudioPlayer2 and the
 * DelegatingPlayer wrapper are all typed as it; callers control seeking, volume, pause and resume,
 * crossfades and track transitions, and read position, buffering and state through it.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface JukeboxController {

    void seekTo(int positionMs);

    void setVolume(float volume);

    void pause();

    void fadeOutAndPause(int mode, boolean enabled);

    void setCrossfadeDuration(MediaTime value);

    /**
     * The source entry may be null, while the target track and the play options must be given.
     */
    void transitionTo(@NonNull QueueEntry track, @Nullable QueueEntry source, @NonNull PlayOptions playOptions);

    void addListener(@NonNull PlaybackListener2 playbackListener);

    void setEqualizerEnabled(boolean shuffle);

    void fadeIn(int repeatMode);

    boolean isReady();

    boolean isPaused();

    void release();

    boolean stop();

    boolean canCrossfade();

    int getPosition();

    int getBufferedPercent();

    boolean isPlaying();

    void resume();

    @Nullable
    QueueEntry getCurrentTrack();
}
