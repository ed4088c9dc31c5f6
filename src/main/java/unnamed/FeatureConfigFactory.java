/*
 * Dagger factory for FeatureConfig that calls the module's static provider on each get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureConfigFactory implements Factory<FeatureConfig> {
  private final LabsDataModule module;

  private FeatureConfigFactory(LabsDataModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<FeatureConfig> create(LabsDataModule module) {
    return new FeatureConfigFactory(module);
  }

  @Override
  public FeatureConfig get() {
    // A null result from the provider fails at once with a NullPointerException carrying this
    // message, so it never reaches the injection site.
    return Preconditions.checkNotNull(
        LabsDataModule.provideFeatureConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
