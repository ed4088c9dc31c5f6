package unnamed;

/**
 * The user's library, as the request layer's module provides it.
 */
public interface LibraryRepository {
}
