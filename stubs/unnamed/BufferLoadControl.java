package unnamed;

/**
 * Stand-in for ExoPlayer 1's load control (under the name that the app's code gives it): how
 * much a source loads at a time.
 */
public final class BufferLoadControl {
    public final int bufferSize = 64 * 1024;
}
