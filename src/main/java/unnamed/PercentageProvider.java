package unnamed;

/**
 * The user that the labs features' toggles are stored for.
 */
public interface PercentageProvider extends UserProvider {
}
