package unnamed;

import android.content.Context;

/**
 * Holds the settings of the user whose session the app opened with.
 */
public final class SettingsHolder {
    final UserSettings userSettings;

    SettingsHolder(Context context) {
        this.userSettings = new UserSettings(context.getSharedPreferences("session", Context.MODE_PRIVATE));
    }
}
