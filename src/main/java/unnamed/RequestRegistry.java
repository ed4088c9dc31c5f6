package unnamed;

/**
 * Where a request manager keeps the requests of type T that it runs; the graph hands it on to
 * the managers and fetchers.
 */
public interface RequestRegistry<T> {
}
