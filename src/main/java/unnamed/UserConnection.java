package unnamed;

import java.util.EnumSet;
import java.util.Set;

import deezer.android.app.DZMidlet;

/**
 * Logs the user in at the app's API and stores the session that the login opens.
 */
public final class UserConnection {
    /** connect(): logged in. */
    public static final int CONNECTED = 3;
    /** connect(): the API refused the credentials. */
    public static final int REFUSED = 2;
    /** connect(): the API could not be asked. */
    public static final int FAILED = 1;

    private UserConnection() {
    }

    /**
     * Logs in with the e-mail and password (POST /user/login), waiting for the answer, and stores
     * the session that it opens with the credentials and their new token.
     */
    public static LoginResponse login(String email, String password) throws LoginFailure {
        return login(email, password, null);
    }

    /** Logs in as one of the account's profiles (the account's own session when profileId is null). */
    public static LoginResponse login(String email, String password, String profileId) throws LoginFailure {
        RequestSpec spec = new RequestSpec(HttpMethod.POST, "/user/login").param("mail", email).param("password", password);
        if (profileId != null) {
            spec.param("profile", profileId);
        }
        RequestBuilder builder = RequestBuilder.create(spec, new ResponseLoader<Response, LoginResponse>(new ClassJsonParser<>(LoginResponse.class)));
        builder.policy = NetworkPolicy.networkOnly();
        LoginResponse response;
        try {
            response = DZMidlet.instance.components.requestManager.execute(builder.<LoginResponse>build()).blockingFirst();
        } catch (RuntimeException e) {
            throw new LoginFailure(ErrorConverter.convert(e.getCause() instanceof Exception ? e.getCause() : e));
        }
        open(response, email, password);
        return response;
    }

    /**
     * Stores the session that a login or registration opened, with its credentials, the user's
     * offer and subscription that it answered (which User reads; none are kept when it has none) and
     * his settings (which UserSettings reads).
     */
    public static void open(LoginResponse response, String email, String password) {
        Set<LicencePermission> permissions = EnumSet.noneOf(LicencePermission.class);
        for (String name : response.permissions) {
            permissions.add(LicencePermission.valueOf(name));
        }
        SessionProvider.setCredentials(new Credentials(email, password, response.token));
        SessionProvider.store(response.userId, permissions);
        DZMidlet.instance.getSharedPreferences("session", android.content.Context.MODE_PRIVATE).edit()
                .putString("offer_id", response.offerId).putString("subscription_type", response.subscriptionType)
                .putBoolean("flow_tab", response.flowTab).putBoolean("jukebox_mode", response.jukeboxMode)
                .putString("account_status", response.accountStatus).putBoolean("recently_played", response.recentlyPlayed).commit();
    }

    /** Drops the session, so that the next connect() logs in again. */
    public static void reset() {
        SessionProvider.clear();
    }

    /**
     * Logs in with the stored credentials, or only checks that a session is stored when not
     * online; returns CONNECTED, REFUSED or FAILED.
     */
    public static int connect(boolean online, boolean notify) {
        if (!online) {
            return AccountUtils.isLoggedIn(SessionProvider.getUser()) ? CONNECTED : FAILED;
        }
        Credentials credentials = SessionProvider.getCredentials();
        try {
            login(credentials.email, credentials.password);
        } catch (LoginFailure failure) {
            return failure.error instanceof ServerError ? REFUSED : FAILED;
        }
        if (notify) {
            LoginTracker.trackSuccess();
        }
        return CONNECTED;
    }
}
