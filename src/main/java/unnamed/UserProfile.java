package unnamed;

/**
 * The profile of the logged-in user.
 */
public final class UserProfile {
    public final String id;
    /** The user may only shuffle, by his licence. */
    public final ShuffleRestriction shuffleRestriction = new ShuffleRestriction();

    UserProfile(String id) {
        this.id = id;
    }
}
