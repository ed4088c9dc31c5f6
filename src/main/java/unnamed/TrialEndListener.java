package unnamed;

/**
 * Interface shared between the trial end modal and
 * the trial end controller.
 */
public interface TrialEndListener {

    /**
     * Called when the data is available
     *
     * @param event the event that contains all the necessary information
     */
    public void onData(Event event);

    /**
     * Called when the modal can be closed
     */
    public void onClose();
}
