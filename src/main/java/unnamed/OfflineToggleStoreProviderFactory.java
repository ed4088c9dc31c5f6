/*
 * Injection factory for OfflineToggleStore. On each get it pulls a PercentageProvider, a
 * PreferencesProvider and a LabsRepository from their providers and passes them to the module's
 * static provideOfflineToggleStore.
 */
package unnamed;

import javax.inject.Provider;

public final class OfflineToggleStoreProviderFactory implements InjectionFactory<OfflineToggleStore> {
  private final LabsDataModule module;
  private final Provider<PercentageProvider> percentageProviderProvider;
  private final Provider<PreferencesProvider> preferencesProviderProvider;
  private final Provider<LabsRepository> repositoryProvider;

  private OfflineToggleStoreProviderFactory(
      LabsDataModule module,
      Provider<PercentageProvider> percentageProviderProvider,
      Provider<PreferencesProvider> preferencesProviderProvider,
      Provider<LabsRepository> repositoryProvider) {
    // The constructor only stores its arguments, and the asserts reject nulls only when assertions
    // are enabled.
    assert module != null;
    this.module = module;
    assert percentageProviderProvider != null;
    this.percentageProviderProvider = percentageProviderProvider;
    assert preferencesProviderProvider != null;
    this.preferencesProviderProvider = preferencesProviderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static entry point, needed because the constructor is private.
   */
  public static InjectionFactory<OfflineToggleStore> create(
      LabsDataModule module,
      Provider<PercentageProvider> percentageProviderProvider,
      Provider<PreferencesProvider> preferencesProviderProvider,
      Provider<LabsRepository> repositoryProvider) {
    return new OfflineToggleStoreProviderFactory(module, percentageProviderProvider, preferencesProviderProvider, repositoryProvider);
  }

  @Override
  public OfflineToggleStore get() {
    // Java evaluates the three provider calls left to right, so the repository is fetched last. A
    // null store fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        LabsDataModule.provideOfflineToggleStore(
            percentageProviderProvider.get(),
            preferencesProviderProvider.get(),
            repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
