package unnamed;

/**
 * A query that the search suggests, as a search results listener is told of it (nothing in the build
 * produces one yet).
 */
public final class Suggestion {
}
