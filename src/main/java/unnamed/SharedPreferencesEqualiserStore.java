package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Objects of this class provide access to the equaliser preferences.
 */
public final class SharedPreferencesEqualiserStore implements EqualiserStore {

    private final SharedPreferences preferences;

    /**
     * Constructs an {@link unnamed.SharedPreferencesEqualiserStore} instance.
     *
     * @param context the application context.
     */
    public SharedPreferencesEqualiserStore(Context context) {
        // MODE_PRIVATE restricts this preference file to the app's own uid.
        this.preferences = context.getSharedPreferences("JUKEBOX_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        // apply() writes to disk asynchronously; a read right after still sees the new value from
        // memory.
        preferences.edit().putBoolean("equaliser_enabled", isEnabled).apply();
    }

    @Override
    public final boolean isEnabled() {
        // Defaults to disabled when the value was never written.
        return preferences.getBoolean("equaliser_enabled", false);
    }




}
