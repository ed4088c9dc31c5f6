package unnamed;

/**
 * Callback interface for delivery status for offline log upload.
 */
public interface SendCallback {

    /**
     * This method is invoked when the sending is successful
     */
    void onSuccess();

    /**
     * This method is invoked when the sending has failed.
     */
    void onFailure();

}
