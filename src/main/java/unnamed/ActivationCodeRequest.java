package unnamed;

/**
 * Asks the API to send an activation code to a phone number, by text or by a call; the answer
 * tells whether the code was sent.
 */
public final class ActivationCodeRequest extends RequestSpec {
    public ActivationCodeRequest(RemoteApi api, String phoneNumber, String locale, boolean byCall, boolean resend) {
        super(HttpMethod.POST, "/user/activation_code");
        param("phone", phoneNumber);
        param("locale", locale);
        param("by_call", byCall);
        param("resend", resend);
    }
}
