package unnamed;

import java.util.List;

/**
 * The labs features that the labs screen lists, in its order.
 */
public final class FeatureConfig {
    final List<OfflineFeature> features;

    public FeatureConfig(List<OfflineFeature> features) {
        this.features = features;
    }
}
