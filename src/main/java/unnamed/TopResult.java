package unnamed;

/**
 * The best match of a search, as a search results listener is told of it (nothing in the build
 * produces one yet).
 */
public final class TopResult {
}
