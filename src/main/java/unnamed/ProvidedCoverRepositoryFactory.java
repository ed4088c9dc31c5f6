/*
 * Dagger factory that assembles a CoverRepository from a CoverCache, a Glide RequestManager and a
 * Preferences object. Each is pulled from its provider when get runs and passed to the static
 * CoreModule.provideCoverRepository. A null repository is rejected by Preconditions.checkNotNull
 * with the provides-method message.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedCoverRepositoryFactory implements Factory<CoverRepository> {

  private final CoreModule module;
  private final Provider<CoverCache> coverCacheProvider;
  private final Provider<RequestManager> imageLoaderProvider;
  private final Provider<Preferences> preferencesProvider;

  private ProvidedCoverRepositoryFactory(CoreModule module, Provider<CoverCache> coverCacheProvider, Provider<RequestManager> imageLoaderProvider, Provider<Preferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert coverCacheProvider != null;
    this.coverCacheProvider = coverCacheProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static Factory<CoverRepository> create(CoreModule module, Provider<CoverCache> coverCacheProvider, Provider<RequestManager> imageLoaderProvider,
      Provider<Preferences> preferencesProvider) {
    return new ProvidedCoverRepositoryFactory(module, coverCacheProvider, imageLoaderProvider, preferencesProvider);
  }

  @Override
  public CoverRepository get() {
    // The three providers are queried again on each get, in argument order: cover cache, then
    // request manager, then preferences. Whether repositories share these instances depends on how
    // those providers are scoped.
    return Preconditions.checkNotNull(
        CoreModule.provideCoverRepository(coverCacheProvider.get(), imageLoaderProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
