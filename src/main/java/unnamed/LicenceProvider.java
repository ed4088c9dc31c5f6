package unnamed;

/**
 * Gives the licence of the logged-in user, which tells what the mappers may let the user keep.
 */
public interface LicenceProvider {
    LicenceManager getLicenceManager();
}
