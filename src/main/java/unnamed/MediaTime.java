package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A duration, kept in milliseconds.
 */
public final class MediaTime {
    private final long millis;

    private MediaTime(long millis) {
        this.millis = millis;
    }

    public static MediaTime of(long duration, TimeUnit unit) {
        return new MediaTime(unit.toMillis(duration));
    }

    /** The duration in milliseconds. */
    public final long getValue() {
        return this.millis;
    }

    /** The duration in milliseconds, as the interval of what repeats every such time. */
    public final long getInterval() {
        return this.millis;
    }
}
