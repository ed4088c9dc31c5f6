package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import deezer.android.app.DZMidlet;

import java.util.EnumSet;
import java.util.Set;

/**
 * The stored session: the logged-in user and the rights of its licence, as the login saved them.
 */
public final class SessionProvider {
    private User user;
    private LicenceManager licenceManager = new LicenceManager(EnumSet.noneOf(LicencePermission.class));
    private boolean loaded;
    private Credentials credentials;
    private final LicencePreferences preferences = new LicencePreferences();
    /** The logged-in user's profile, the account's status; its id is null when nobody is logged in. */
    public UserProfile currentStatus = new UserProfile(null);

    SessionProvider() {
    }

    private static SessionProvider get() {
        return DZMidlet.instance.getAppComponent().sessionProvider;
    }

    /** Reads the stored session once per run of the app. */
    public static void ensureLoaded() {
        SessionProvider session = get();
        synchronized (session) {
            if (session.loaded) {
                return;
            }
            SharedPreferences preferences = DZMidlet.instance.getSharedPreferences("session", Context.MODE_PRIVATE);
            String userId = preferences.getString("user_id", null);
            session.user = userId == null ? null : new User(userId);
            session.currentStatus = new UserProfile(userId);
            session.preferences.sessionLoginId = preferences.getString("session_login_id", null);
            session.preferences.profileMd5 = preferences.getString("profile_md5", null);
            Set<LicencePermission> permissions = EnumSet.noneOf(LicencePermission.class);
            for (String name : TextUtils.split(preferences.getString("licence_permissions", ""), ",")) {
                permissions.add(LicencePermission.valueOf(name));
            }
            LicenceManager previous = session.licenceManager;
            session.licenceManager = new LicenceManager(permissions);
            session.licenceManager.activationCode = previous.activationCode;
            session.licenceManager.email = previous.email;
            session.licenceManager.useExternalOffer = preferences.getBoolean("licence_external_offer", false);
            session.licenceManager.specialOffersEnabled = preferences.getBoolean("licence_special_offers", false);
            session.credentials = new Credentials(preferences.getString("email", ""), preferences.getString("password", null), preferences.getString("user_token", null));
            session.loaded = true;
        }
    }

    /** Forgets the session read and reads the stored one again. */
    public static void reload() {
        SessionProvider session = get();
        synchronized (session) {
            session.loaded = false;
        }
        ensureLoaded();
    }

    public static User getUser() {
        ensureLoaded();
        SessionProvider session = get();
        synchronized (session) {
            return session.user;
        }
    }

    /** The logged-in user's profile; its id is null when nobody is logged in. */
    public static UserProfile getProfile() {
        ensureLoaded();
        SessionProvider session = get();
        synchronized (session) {
            return session.currentStatus;
        }
    }

    public static LicencePreferences getPreferences() {
        ensureLoaded();
        return get().preferences;
    }

    public static LicenceManager getLicenceManager() {
        SessionProvider session = get();
        synchronized (session) {
            return session.licenceManager;
        }
    }

    public static Credentials getCredentials() {
        ensureLoaded();
        SessionProvider session = get();
        synchronized (session) {
            return session.credentials;
        }
    }

    public static void setCredentials(Credentials credentials) {
        ensureLoaded();
        SessionProvider session = get();
        synchronized (session) {
            session.credentials = credentials;
        }
    }

    /**
     * Stores the session that a login opened: the user, the rights of his licence and the
     * credentials that it was opened with.
     */
    public static void store(String userId, Set<LicencePermission> permissions) {
        ensureLoaded();
        SessionProvider session = get();
        synchronized (session) {
            session.user = new User(userId);
            session.currentStatus = new UserProfile(userId);
            session.licenceManager = new LicenceManager(permissions);
            if (session.preferences.sessionLoginId == null) {
                session.preferences.sessionLoginId = userId;
            }
            DZMidlet.instance.getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                    .putString("user_id", userId)
                    .putString("session_login_id", session.preferences.sessionLoginId)
                    .putString("profile_md5", session.preferences.profileMd5)
                    .putString("licence_permissions", TextUtils.join(",", permissions))
                    .putString("email", session.credentials.email)
                    .putString("password", session.credentials.password)
                    .putString("user_token", session.credentials.token)
                    .commit();
        }
    }

    /** Forgets the logged-in user; the credentials stay for the next login. */
    public static void clear() {
        ensureLoaded();
        SessionProvider session = get();
        synchronized (session) {
            session.user = null;
            session.currentStatus = new UserProfile(null);
            session.credentials.token = null;
            session.preferences.sessionLoginId = null;
            session.preferences.profileMd5 = null;
            DZMidlet.instance.getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                    .remove("user_id").remove("licence_permissions").remove("user_token")
                    .remove("session_login_id").remove("profile_md5").commit();
        }
    }
}
