package unnamed;

/**
 * Static access to the app's services that classes outside the object graph use.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static LicenceManager getLicenceManager() {
        return LicenceManager.getInstance();
    }
}
