package unnamed;

/**
 * Gives the log transport its batch size.
 */
public interface Clock {
    /** The smallest batch of logs, in bytes, that is worth a request. */
    long getBatchSize();

    /** The time now, in milliseconds: the system's. */
    default long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
