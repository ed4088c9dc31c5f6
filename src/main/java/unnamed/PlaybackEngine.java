package unnamed;

/**
 * Low-level playback engine that a controller drives.
 */
public interface PlaybackEngine {
    void release();

    long getPosition();

    boolean isReady();

    int getState();

    boolean isEnginePlaying();
}
