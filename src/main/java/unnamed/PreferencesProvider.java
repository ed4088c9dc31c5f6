/*
 * Supplies the non-null Preferences object that callers read values from and write values to.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface PreferencesProvider {
    @NonNull
    Preferences getPreferences();
}
