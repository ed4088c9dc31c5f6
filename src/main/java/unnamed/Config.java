package unnamed;

import android.content.SharedPreferences;

/**
 * The app's configuration, kept in its preferences "config".
 */
public final class Config {
    /** Whether the user turned off the notification offered when headphones are plugged in. */
    public final Setting settings;

    /** How the login page logs the user in. */
    public final LoginConfig loginConfig;

    Config(SharedPreferences preferences) {
        this.settings = new Setting(preferences, "awareness_notification_off");
        this.loginConfig = new LoginConfig(preferences.getBoolean("login_auto", false));
    }

    /** autoLogin: the login page logs in with the stored credentials by itself. */
    public static final class LoginConfig {
        public final boolean autoLogin;

        LoginConfig(boolean autoLogin) {
            this.autoLogin = autoLogin;
        }
    }

    /** One on/off setting of the configuration. */
    public static final class Setting {
        private final SharedPreferences preferences;
        private final String key;

        private final boolean enabledByDefault;

        Setting(SharedPreferences preferences, String key) {
            this(preferences, key, false);
        }

        Setting(SharedPreferences preferences, String key, boolean enabledByDefault) {
            this.preferences = preferences;
            this.key = key;
            this.enabledByDefault = enabledByDefault;
        }

        public final boolean isEnabled() {
            return this.preferences.getBoolean(this.key, this.enabledByDefault);
        }
    }
}
