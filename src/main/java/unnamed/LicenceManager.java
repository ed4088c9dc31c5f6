package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * The rights of the logged-in user's licence, as the server granted them.
 */
public final class LicenceManager implements StatusEvent {
    /** Held while the licence is read and changed. */
    public static final Object LOCK = new Object();
    /** The key of the licences that the server sends (the setting licence_decoder_key). */
    public static final String DECODER_KEY = deezer.android.app.DZMidlet.instance.getString(deezer.android.app.R.string.licence_decoder_key);
    private final Set<LicencePermission> permissions;

    LicenceManager(Set<LicencePermission> permissions) {
        this.permissions = EnumSet.noneOf(LicencePermission.class);
        this.permissions.addAll(permissions);
    }

    /** Whether the licence grants anything at all. */
    public final boolean hasLicence() {
        return !this.permissions.isEmpty();
    }

    public final boolean hasPermission(LicencePermission permission) {
        return this.permissions.contains(permission);
    }

    /** The credentials that the user logs in with. */
    public static Credentials getCredentials() {
        return SessionProvider.getCredentials();
    }

    /** Replaces the credentials; the token of the former ones is dropped. */
    public static void setCredentials(String email, String password) {
        SessionProvider.setCredentials(new Credentials(email, password, null));
    }

    /**
     * Takes the licence that the server sent for the logged-in user: his rights are stored, and
     * when asked, the account's new status is told.
     */
    public final void updateLicence(android.content.Context context, com.garlemex.core.data.model.policy.LicenceParser.LicenceTerms terms,
            boolean notify, long receivedAt) {
        String userId = getUserId();
        if (userId != null) {
            LicenceManager.terms = terms;
            SessionProvider.store(userId, terms.permissions);
            if (notify) {
                refresh();
            }
        }
    }

    /** The terms of the licence that the server sent in this run, or null before it sent one. */
    private static volatile com.garlemex.core.data.model.policy.LicenceParser.LicenceTerms terms;

    public final com.garlemex.core.data.model.policy.LicenceParser.LicenceTerms getLicence() {
        return terms;
    }

    public final com.garlemex.core.data.model.policy.LicenceParser.LicenceTerms getLicenceTerms() {
        return terms;
    }

    /** Whether the offer page shows the special offer, as the login stored it. */
    public boolean specialOffersEnabled;

    /** The context of the app that the licence is for. */
    public static android.content.Context getContext() {
        return deezer.android.app.DZMidlet.instance;
    }

    /** The id of the logged-in user, or null when nobody is logged in. */
    public static String getUserId() {
        SessionProvider.ensureLoaded();
        User user = SessionProvider.getUser();
        return user == null ? null : user.getId();
    }

    /** The logged-in user, or null when nobody is logged in. */
    public static User current() {
        SessionProvider.ensureLoaded();
        return SessionProvider.getUser();
    }

    /** The logged-in user's profile (its id null when nobody is logged in). */
    public static UserProfile getUser() {
        return SessionProvider.getProfile();
    }

    /** What the session keeps beside the user: the account that logged in and its profile's picture. */
    public static LicencePreferences getPreferences() {
        return SessionProvider.getPreferences();
    }

    /** Set once LicenceChecker checked the session's licence; cleared to have it checked again. */
    public static volatile boolean licenceLoaded;

    /** What the logged-in user's licence gives access to. */
    public static Access getAccess() {
        SessionProvider.ensureLoaded();
        return new Access(!SessionProvider.getLicenceManager().hasPermission(LicencePermission.RADIO));
    }

    /** The session of this run of the app; there is none before the app has its component. */
    public static SessionInfo getSession() {
        android.content.Context context = getContext();
        AppComponent component = context == null ? null : AppContainer.get(context);
        if (component == null) {
            throw new IllegalArgumentException("The app has no session yet");
        }
        return component.getSessionInfo();
    }

    /** The offer of the logged-in user's licence. */
    public static Offer getOffer() {
        SessionProvider.ensureLoaded();
        User user = SessionProvider.getUser();
        return new Offer(user == null ? null : user.getOfferId());
    }

    /** The licence of the logged-in user, as the login stored it. */
    public static LicenceManager getInstance() {
        SessionProvider.ensureLoaded();
        return SessionProvider.getLicenceManager();
    }

    /** Whether the licence lets the user keep tracks on the device. */
    public final boolean hasOfflineAccess(android.content.Context context) {
        return hasFeature(Licence.Feature.OFFLINE);
    }

    public final boolean hasFeature(Licence.Feature feature) {
        return hasPermission(feature.permission);
    }

    /** The activation code and the e-mail that the phone login and registration gave. */
    public String activationCode;
    public String email;

    /** Reads the stored session again, as the last login saved it, and tells its status. */
    public static void refresh() {
        SessionProvider.reload();
        AnalyticsProvider.getInstance().statusDispatcher.dispatch(getStatus());
    }

    /** Whether a user is logged in. */
    public static Boolean getSessionFlag() {
        return AccountUtils.isValidUserId(getUserId());
    }

    /** Whether the device is connected. */
    public static Boolean getConnectionFlag() {
        return AccountUtils.isOnline(getContext());
    }

    /** The status of the logged-in user's account: his licence. */
    public static StatusEvent getStatus() {
        return getInstance();
    }

    /** An account whose licence grants nothing needs an offer. */
    @Override
    public final boolean isOfferRequired() {
        return !hasLicence();
    }

    @Override
    public final boolean hasValidOffer() {
        return !android.text.TextUtils.isEmpty(getOffer().id);
    }

    /** Set when the user's offers are sold outside the app, as the login stored it. */
    public boolean useExternalOffer;
}
