package unnamed;

/**
 * The profile of the logged-in user.
 */
public final class UserProfile {
    public final String id;
    /** The user may only shuffle, by his licence. */
    public final ShuffleRestriction shuffleRestriction = new ShuffleRestriction();
    /** The user that the next licence check logs in as (LicenceChecker): this one unless set. */
    public String userId;

    UserProfile(String id) {
        this.id = id;
        this.userId = id;
    }
}
