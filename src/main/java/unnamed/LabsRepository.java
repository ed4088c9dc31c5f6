package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The labs features offered to the user: those of the config whose tier takes in the user's share
 * of the rollout.
 */
public final class LabsRepository implements FeatureGate {
    final Context context;
    private final ValueSupplier valueSupplier;
    private final FeatureConfig featureConfig;

    public LabsRepository(Context context, ValueSupplier valueSupplier, FeatureConfig featureConfig) {
        this.context = context;
        this.valueSupplier = valueSupplier;
        this.featureConfig = featureConfig;
    }

    @Override
    public final boolean isAvailable(@NonNull OfflineFeature feature) {
        return this.valueSupplier.getValue() < feature.tier;
    }

    public final List<OfflineFeature> getFeatures() {
        List<OfflineFeature> features = new ArrayList<>();
        for (OfflineFeature feature : this.featureConfig.features) {
            if (isAvailable(feature)) {
                features.add(feature);
            }
        }
        return features;
    }
}
