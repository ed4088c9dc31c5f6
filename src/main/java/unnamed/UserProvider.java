package unnamed;

/**
 * Gives the id of the logged-in user.
 */
public interface UserProvider {
    String getUserId();
}
