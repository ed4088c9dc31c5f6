package unnamed;

/**
 * The play queue that the component module provides: it starts empty.
 */
public final class DefaultPlayQueue implements PlayQueue {
}
