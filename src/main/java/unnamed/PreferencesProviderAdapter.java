/*
 * Adapts a fixed Preferences object to the PreferencesProvider interface. The constructor stores
 * it along with a CoreModule, and getPreferences returns that same instance on every call.
 */
package unnamed;

import android.support.annotation.NonNull;

final class PreferencesProviderAdapter implements PreferencesProvider {
    final CoreModule module;
    final Preferences preferences;

    PreferencesProviderAdapter(final CoreModule module, final Preferences preferences) {
        this.module = module;
        this.preferences = preferences;
    }

    /**
     * @return the wrapped {@link Preferences} object
     */
    @NonNull @Override public Preferences getPreferences() {
        return preferences;
    }
}
