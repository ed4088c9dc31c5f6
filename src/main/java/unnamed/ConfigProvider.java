package unnamed;

/**
 * The session's state as the parts that wait on it read it: ready once a user is logged in.
 */
public final class ConfigProvider {
    public final boolean isReady() {
        SessionProvider.ensureLoaded();
        return SessionProvider.getUser() != null;
    }
}
