package unnamed;

/**
 * An item that the API sent, with its id, wrapping the model built from it.
 */
public interface Entity<T> {
    String getId();
}
