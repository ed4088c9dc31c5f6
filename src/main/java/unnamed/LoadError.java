package unnamed;

/**
 * A load that failed.
 */
public final class LoadError extends Exception {
    public LoadError(String message) {
        super(message);
    }
}
