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

    /** The user of the id: the logged-in one when it is him. */
    public static User getById(String id) {
        User user = SessionProvider.getUser();
        return user != null && id.equals(user.getId()) ? user : create(id);
    }
}
