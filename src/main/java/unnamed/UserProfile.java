package unnamed;

/**
 * The profile of the logged-in user.
 */
public final class UserProfile {
    public final String id;

    UserProfile(String id) {
        this.id = id;
    }
}
