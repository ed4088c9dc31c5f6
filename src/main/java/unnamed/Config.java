package unnamed;

import android.content.SharedPreferences;

/**
 * The app's configuration, kept in its preferences "config".
 */
public final class Config {
    /** Whether the user turned off the notification offered when headphones are plugged in. */
    public final Setting settings;

    Config(SharedPreferences preferences) {
        this.settings = new Setting(preferences, "awareness_notification_off");
    }

    /** One on/off setting of the configuration. */
    public static final class Setting {
        private final SharedPreferences preferences;
        private final String key;

        Setting(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public final boolean isEnabled() {
            return this.preferences.getBoolean(this.key, false);
        }
    }
}
