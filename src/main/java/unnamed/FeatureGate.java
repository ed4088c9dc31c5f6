package unnamed;

import android.support.annotation.NonNull;

/**
 * Tells whether a labs feature is offered to the user.
 */
public interface FeatureGate {
    boolean isAvailable(@NonNull OfflineFeature feature);
}
