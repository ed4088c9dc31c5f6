package unnamed;

/**
 * Checks the session's licence: logs the stored credentials in at the API as the user that the
 * session names (LicenceManager.getUser().userId: the account that logged in, or one of its
 * profiles) and stores the session that the API opens, with the rights of its licence. The
 * licence is checked once, until LicenceManager.licenceLoaded is cleared.
 */
public final class LicenceChecker {
    /** check(): the API could not be asked, and no session is stored. */
    public static final byte FAILED = 1;
    /** check(): the API refused the credentials. */
    public static final byte REFUSED = 2;
    /** check(): logged in, for the user's first session: he is new. */
    public static final byte NEW_USER = 3;
    /** check(): logged in. */
    public static final byte CONNECTED = 4;

    private LicenceChecker() {
    }

    public static synchronized byte check(boolean online, boolean notify) {
        if (LicenceManager.licenceLoaded || !online) {
            return AccountUtils.isLoggedIn(SessionProvider.getUser()) ? CONNECTED : FAILED;
        }
        String userId = LicenceManager.getUser().userId;
        String account = LicenceManager.getPreferences().sessionLoginId;
        Credentials credentials = SessionProvider.getCredentials();
        LoginResponse response;
        try {
            response = UserConnection.login(credentials.email, credentials.password, userId == null || userId.equals(account) ? null : userId);
        } catch (LoginFailure failure) {
            return failure.error instanceof ServerError ? REFUSED : FAILED;
        }
        LicenceManager.licenceLoaded = true;
        if (notify) {
            LoginTracker.trackSuccess();
        }
        return response.firstLogin ? NEW_USER : CONNECTED;
    }
}
