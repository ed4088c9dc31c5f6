package unnamed;

/**
 * Logs the user out of the app: his session is forgotten; the credentials stay for the next login.
 */
public final class SessionCleaner {
    private SessionCleaner() {
    }

    public static void clear() {
        UserConnection.reset();
    }
}
