/*
 * Injection factory that builds a LabsRepository from the module's context plus a ValueSupplier
 * and a FeatureConfig taken from their providers.
 */
package unnamed;

import javax.inject.Provider;

public final class LabsRepositoryProviderFactory implements InjectionFactory<LabsRepository> {
  private final LabsDataModule module;
  private final Provider<ValueSupplier> valueSupplierProvider;
  private final Provider<FeatureConfig> featureConfigProvider;

  private LabsRepositoryProviderFactory(
      LabsDataModule module, Provider<ValueSupplier> valueSupplierProvider, Provider<FeatureConfig> featureConfigProvider) {
    // These asserts check for nulls only when assertions are enabled. Otherwise a null provider
    // passes unnoticed here and fails later, inside get.
    assert module != null;
    this.module = module;
    assert valueSupplierProvider != null;
    this.valueSupplierProvider = valueSupplierProvider;
    assert featureConfigProvider != null;
    this.featureConfigProvider = featureConfigProvider;
  }

  public static InjectionFactory<LabsRepository> create(
      LabsDataModule module, Provider<ValueSupplier> valueSupplierProvider, Provider<FeatureConfig> featureConfigProvider) {
    return new LabsRepositoryProviderFactory(module, valueSupplierProvider, featureConfigProvider);
  }

  @Override
  public LabsRepository get() {
    // A new repository is constructed, and both providers are queried, on every call to get.
    return Preconditions.checkNotNull(
        new LabsRepository(
            module.context,
            valueSupplierProvider.get(),
            featureConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
