package unnamed;

/**
 * Cache filter interface.
 *
 */
public interface CacheFilter {

    /**
     * Check if the given media respect the cache filter.
     *
     * @param mediaKey Media to check.
     *
     * @return True if the media is accepted by the filter.
     */
    boolean accept(final MediaKey mediaKey);
}
