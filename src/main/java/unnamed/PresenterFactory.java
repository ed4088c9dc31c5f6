/*
 * Dagger factory for the labs presenter. On each get it pulls a view, bundle, repository,
 * navigator, tracker and offline toggle store from their providers. It hands them, in that order,
 * to the static LabsViewModule.providePresenter.
 */
package unnamed;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<LabsContract.Presenter> {
  private final LabsViewModule module;
  /**
   * Providers are stored instead of resolved values, so each dependency is fetched when get runs,
   * not when the factory is created.
   */
  private final Provider<LabsContract.View2> viewProvider;
  private final Provider<Bundle> bundleProvider;
  private final Provider<LabsRepository> repositoryProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<LabsTracker> trackerProvider;
  private final Provider<OfflineToggleStore> offlineToggleStoreProvider;

  private PresenterFactory(
      LabsViewModule module,
      Provider<LabsContract.View2> viewProvider,
      Provider<Bundle> bundleProvider,
      Provider<LabsRepository> repositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LabsTracker> trackerProvider,
      Provider<OfflineToggleStore> offlineToggleStoreProvider) {
    // Each provider is checked for null only when assertions are enabled. Otherwise a null
    // provider surfaces as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert bundleProvider != null;
    this.bundleProvider = bundleProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert offlineToggleStoreProvider != null;
    this.offlineToggleStoreProvider = offlineToggleStoreProvider;
  }

  public static Factory<LabsContract.Presenter> create(
      LabsViewModule module,
      Provider<LabsContract.View2> viewProvider,
      Provider<Bundle> bundleProvider,
      Provider<LabsRepository> repositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LabsTracker> trackerProvider,
      Provider<OfflineToggleStore> offlineToggleStoreProvider) {
    // This static method is the only way to create the factory, because the constructor is
    // private, and it does nothing beyond storing the providers.
    return new PresenterFactory(
        module,
        viewProvider,
        bundleProvider,
        repositoryProvider,
        navigatorProvider,
        trackerProvider,
        offlineToggleStoreProvider);
  }

  @Override
  public LabsContract.Presenter get() {
    // All six providers are queried on every call, left to right in parameter order, before
    // providePresenter runs. A null presenter throws a NullPointerException with this message, so
    // it never reaches the fragment.
    return Preconditions.checkNotNull(
        LabsViewModule.providePresenter(
            viewProvider.get(),
            bundleProvider.get(),
            repositoryProvider.get(),
            navigatorProvider.get(),
            trackerProvider.get(),
            offlineToggleStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
