package unnamed;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 1's track renderer (under the name that the app's code gives it): what
 * the playback engine loads, starts and drives. A renderer is used for one prepare only.
 */
public abstract class MediaRenderer {
    /** Loads the media; runs on the engine's loading thread. */
    protected abstract void load() throws IOException;

    /**
     * Makes the output ready to play what was loaded, on the engine's thread; onEnded runs when
     * it has played to the end. False when the output could not be made.
     */
    protected abstract boolean start(Runnable onEnded);

    protected abstract void setPlaying(boolean playing);

    protected abstract void seekTo(long positionMs);

    protected abstract long getPosition();

    protected abstract long getDuration();

    protected abstract void setVolume(float volume);

    protected abstract void release();
}
