package unnamed;

/**
 * A store of entries of type T, one for each request component.
 */
public final class DataStore<T> {
}
