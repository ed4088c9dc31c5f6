package unnamed;

import android.support.annotation.NonNull;

/**
 * Stores whether features are enabled.
 */
public interface OfflineToggleStore {

    /**
     * Stores the enabled state of the given feature.
     */
    void setEnabled(@NonNull OfflineFeature key, boolean isActive);

    /**
     * Returns whether the given feature is enabled.
     */
    boolean isEnabled(@NonNull OfflineFeature key);
}
