package unnamed;

/**
 * The status of the logged-in user's account, as the licence check reports it; the user that the
 * session holds is one.
 */
public interface StatusEvent {
    /** Whether the account needs an offer to use the app. */
    boolean isOfferRequired();

    /** Whether the account holds an offer. */
    boolean hasValidOffer();
}
