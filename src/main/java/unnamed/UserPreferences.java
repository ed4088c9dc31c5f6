package unnamed;

import android.text.TextUtils;

import deezer.android.app.DZMidlet;

/**
 * The settings of the user that the app runs for, read once for a user; refresh reads them again.
 */
public final class UserPreferences {
    private String userId;
    private UserSettings settings;

    public final synchronized UserSettings load(User user, boolean refresh) {
        String id = user == null ? null : user.getId();
        if (refresh || this.settings == null || !TextUtils.equals(id, this.userId)) {
            this.userId = id;
            this.settings = DZMidlet.instance.getAppComponent().libraryState();
        }
        return this.settings;
    }
}
