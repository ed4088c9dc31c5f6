package unnamed;

import android.content.SharedPreferences;

/**
 * The user's home settings: the tab that home opens on.
 */
public final class HomeSettings {
    private final SharedPreferences preferences;

    HomeSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final String getStartTab() {
        return this.preferences.getString("start_tab", "home");
    }
}
