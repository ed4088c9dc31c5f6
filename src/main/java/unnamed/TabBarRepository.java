package unnamed;

import android.content.SharedPreferences;

/**
 * The tabs that the user's settings give the home screen.
 */
public final class TabBarRepository {
    private final SharedPreferences session;

    TabBarRepository(SharedPreferences session) {
        this.session = session;
    }

    public final TabBarItems getTabBarItems() {
        return new TabBarItems(new UserSettings(this.session));
    }
}
