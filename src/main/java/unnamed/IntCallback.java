package unnamed;

/**
 * Called back with a code, such as the error code of a failed load that the user retries.
 */
public interface IntCallback {
    void invoke(int code);
}
