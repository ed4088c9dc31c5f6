package unnamed;

import android.content.SharedPreferences;

/**
 * The shared preferences that the core module hands out, with the int that they are kept under.
 */
public final class CachedPreferences {
    final int value;
    final SharedPreferences preferences;

    CachedPreferences(int value, SharedPreferences preferences) {
        this.value = value;
        this.preferences = preferences;
    }
}
