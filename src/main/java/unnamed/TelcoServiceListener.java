package unnamed;

/**
 * Hears the answers of the telco activation ({@link TelcoService}).
 */
public interface TelcoServiceListener {
    /**
     * The API's status for the phone number or e-mail address given: 2 a code was sent by SMS, 3 by
     * e-mail, 4 the offer is active, -50 the code is wrong.
     */
    void onCodeReceived(String phone, int statusCode);

    /** The API could not be asked or refused the request. */
    void showFailure();
}
