package unnamed;

/**
 * The request registry that keeps its requests in one storage of its own.
 */
public final class DefaultRequestRegistry<T> implements RequestRegistry<T> {
    final RequestStorage storage;

    public DefaultRequestRegistry(RequestStorage storage) {
        this.storage = storage;
    }
}
