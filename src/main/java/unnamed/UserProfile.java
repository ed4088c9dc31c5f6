package unnamed;

/**
 * The profile of the logged-in user.
 */
public final class UserProfile implements StatusEvent {
    public final String id;
    /** The user may only shuffle, by his licence. */
    public final ShuffleRestriction shuffleRestriction = new ShuffleRestriction();
    /** The user that the next licence check logs in as (LicenceChecker): this one unless set. */
    public String userId;

    UserProfile(String id) {
        this.id = id;
        this.userId = id;
    }

    /** The account's status is its licence's. */
    @Override
    public final boolean isOfferRequired() {
        return LicenceManager.getStatus().isOfferRequired();
    }

    @Override
    public final boolean hasValidOffer() {
        return LicenceManager.getStatus().hasValidOffer();
    }
}
