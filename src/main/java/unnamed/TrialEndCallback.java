package unnamed;

/**
 * Callback notified with the trial end data or when the modal can be closed.
 */
public interface TrialEndCallback {

    /**
     * Called when the data is available
     *
     * @param event contains the information to check
     */
    public void onData(Event event);

    /**
     * Called when the modal can be closed
     */
    public void onClose();
}
