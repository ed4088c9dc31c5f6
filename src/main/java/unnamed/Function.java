package unnamed;

/**
 * A mapping of one value to another, as the playback sources' steps apply it.
 */
public interface Function<T, R> {
    Object apply(Object value);
}
