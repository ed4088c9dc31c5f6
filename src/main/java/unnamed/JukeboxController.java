package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Controls a queue of entries, including transitions, shuffle, repeat and navigation.
 */
public interface JukeboxController {

    void seekTo(int positionMs);

    void setVolume(float volume);

    void play();

    void setModeEnabled(int mode, boolean enabled);

    void setAudioEffect(MediaTime value);

    /**
     * Switches to the given track. The source entry may be null.
     */
    void transitionTo(@NonNull QueueEntry track, @Nullable QueueEntry source, @NonNull PlayOptions playOptions);

    void addListener(@NonNull PlaybackListener2 playbackListener);

    void setShuffle(boolean shuffle);

    void setRepeatMode(int repeatMode);

    boolean isReady();

    boolean isPaused();

    void skipPrevious();

    boolean isTransitioning();

    boolean hasNext();

    int getIndex();

    int getBufferedPercent();

    boolean hasPrevious();

    void skipNext();

    @Nullable
    QueueEntry getCurrentTrack();
}
