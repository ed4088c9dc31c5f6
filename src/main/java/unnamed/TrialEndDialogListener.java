package unnamed;

/**
 * Callback called by the data binder when one of the buttons of the
 * dialog is clicked.
 */
public interface TrialEndDialogListener {

    /**
     * Called by the data binder when the close button is clicked
     */
    public void onClose();

    /**
     * Called by the data binder when the subscribe button is clicked
     */
    public void onSubscribe();
}
