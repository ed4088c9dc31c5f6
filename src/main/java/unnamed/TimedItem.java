package unnamed;

/**
 * An item with the time, in seconds, at which it was met.
 */
public final class TimedItem<T> {
    private final long timestampInSec;
    private final T item;

    private TimedItem(long timestampInSec, T item) {
        this.timestampInSec = timestampInSec;
        this.item = item;
    }

    public static <T> TimedItem<T> create(long timestampInSec, T item) {
        return new TimedItem<>(timestampInSec, item);
    }

    public final long timestampInSec() {
        return this.timestampInSec;
    }

    public final T item() {
        return this.item;
    }
}
