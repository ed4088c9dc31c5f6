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
}
