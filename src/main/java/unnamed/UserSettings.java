package unnamed;

import android.content.SharedPreferences;

/**
 * The user's settings and account, as the login stored them with the session.
 */
public final class UserSettings {
    public static final class AppSettings implements LicenceProvider {
        /** A jukebox account opens on its music rather than on home. */
        public final boolean jukeboxMode;

        AppSettings(boolean jukeboxMode) {
            this.jukeboxMode = jukeboxMode;
        }

        /** The user's recently played list is shown. */
        public boolean recentlyPlayedEnabled;

        /** The licence of the session that the settings were stored with. */
        @Override
        public LicenceManager getLicenceManager() {
            return SessionProvider.getLicenceManager();
        }
    }

    public static final class Account {
        /** The account's status letter ("E" plays as a jukebox). */
        public final String status;

        Account(String status) {
            this.status = status;
        }
    }

    public final AppSettings appSettings;
    public final Account account;
    private final boolean flowTab;

    public UserSettings(SharedPreferences session) {
        this.appSettings = new AppSettings(session.getBoolean("jukebox_mode", false));
        this.account = new Account(session.getString("account_status", ""));
        this.flowTab = session.getBoolean("flow_tab", false);
        this.appSettings.recentlyPlayedEnabled = session.getBoolean("recently_played", false);
    }

    /** Whether the flow has a tab of its own, in place of notifications. */
    public final boolean hasFlowTab() {
        return this.flowTab;
    }
}
