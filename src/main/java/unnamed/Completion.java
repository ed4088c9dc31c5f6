package unnamed;

/**
 * Callback notified when an operation is done.
 */
public interface Completion {

    /**
     * Called once the operation is done.
     */
    void onDone();

}
