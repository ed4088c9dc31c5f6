package unnamed;

/**
 * The loading state of a search's results, as a search results listener is told of it (nothing in the build
 * produces one yet).
 */
public final class SearchLoadState {
}
