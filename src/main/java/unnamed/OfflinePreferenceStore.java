package unnamed;

import android.support.annotation.NonNull;

/**
 * Stores feature toggles per user in the preferences. A feature is reported as disabled
 * whenever the feature gate does not allow it.
 */
public final class OfflinePreferenceStore implements OfflineToggleStore {

    @NonNull
    private final UserProvider userProvider;

    @NonNull
    private final PreferencesProvider preferencesProvider;

    @NonNull
    private final FeatureGate featureGate;

    public OfflinePreferenceStore(
            @NonNull UserProvider userProvider,
            @NonNull PreferencesProvider preferencesProvider,
            @NonNull FeatureGate featureGate
    ) {
        this.userProvider = userProvider;
        this.preferencesProvider = preferencesProvider;
        this.featureGate = featureGate;
    }


    /**
     * Key is user id, the fixed separator and the feature key, so toggles are kept apart per user.
     */
    private String buildKey(OfflineFeature key) {
        String SEPARATOR = "mqslkd4qsd5mlj";
        return this.userProvider.getUserId() + SEPARATOR + key.key;
    }

    @Override
    public void setEnabled(@NonNull OfflineFeature key, boolean active) {
        Preferences globalPreferences = this.preferencesProvider.getPreferences();

        globalPreferences.putBoolean(buildKey(key), active);
        // The value is saved right after being put, so it persists at once.
        globalPreferences.commit();
    }

    @Override
    public boolean isEnabled(@NonNull OfflineFeature key) {
        // The feature gate must allow the feature
        if (!this.featureGate.isAvailable(key)) {
            return false;
        }

        // Stored toggle, off by default
        return preferencesProvider.getPreferences().getBoolean(buildKey(key), false);
    }
}
