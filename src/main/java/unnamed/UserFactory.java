package unnamed;

/**
 * Creates users by id.
 */
public final class UserFactory {
    private UserFactory() {
    }

    public static User create(String id) {
        return new User(id);
    }
}
