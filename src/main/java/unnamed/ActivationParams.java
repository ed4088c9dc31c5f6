package unnamed;

/**
 * The phone number that an activation code is asked for, and the locale of its message.
 */
public class ActivationParams {
    public String accountId;
    public String locale;
}
