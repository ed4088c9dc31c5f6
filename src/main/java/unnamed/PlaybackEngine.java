package unnamed;

import com.google.android.exoplayer.ExoPlaybackException;

/**
 * Low-level playback engine that a controller drives.
 */
public interface PlaybackEngine {
    void release();

    long getPosition();

    boolean isReady();

    int getState();

    boolean isEnginePlaying();

    /**
     * Engine states: 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended.
     */
    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    void addListener(Listener listener);

    void prepare(MediaRenderer[] renderers);

    /** Selects the renderers' track, -1 for none. */
    void selectTrack(int index);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    long getCurrentPosition();

    /** The duration in milliseconds, -1 while it is unknown. */
    long getDuration();

    /** Sets the volume of the given renderer. */
    void sendMessage(MediaRenderer renderer, float volume);
}
