package unnamed;

/**
 * The stored session, as the labs graph reads it: the logged-in user.
 */
public final class SessionStore implements PercentageProvider {
    /** The id of this run's session of the app, which its web pages get as a cookie. */
    public static String getSessionId() {
        return LicenceManager.getSession().sessionId;
    }

    @Override
    public final String getUserId() {
        SessionProvider.ensureLoaded();
        User user = SessionProvider.getUser();
        return user == null ? null : user.getId();
    }

    @Override
    public final User provide() {
        SessionProvider.ensureLoaded();
        return SessionProvider.getUser();
    }
}
