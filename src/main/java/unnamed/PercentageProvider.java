package unnamed;

/**
 * The user that the labs features' toggles are stored for.
 */
public interface PercentageProvider extends UserProvider {

    /** The logged-in user; null when there is none. */
    User provide();
}
