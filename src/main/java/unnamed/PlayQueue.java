package unnamed;

/**
 * The queue that the media controller plays from; the component module provides a new one.
 */
public interface PlayQueue {
}
