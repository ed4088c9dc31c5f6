package unnamed;

/**
 * View contract of the in-app purchase screen.
 */
public interface PurchaseViewContract {

    /**
     * Turns the purchase buttons on or off.
     */
    void setButtonsEnabled(boolean enabled);

    void showLoading();

    void showSuccess();

    void showError();

    void close();

    /** Shows or hides the progress of the purchase. */
    void showProgress(boolean visible);

    /** Tells that the item can't be bought. */
    void showUnavailable();

    /** Tells that the purchase could not be verified. */
    void showVerificationError();
}
