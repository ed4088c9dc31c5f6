package unnamed;

/**
 * The categories that a search found, as a search results listener is told of it (nothing in the build
 * produces one yet).
 */
public final class CategoryResult {
}
