/*
 * Dagger factory for CoverCache. Each get resolves an AppComponent through its provider and hands
 * it to the static CoreModule.provideCoverCache. Obtaining a cover cache therefore also asks for
 * an AppComponent every time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedCoverCacheFactory implements Factory<CoverCache> {

  private final CoreModule module;
  private final Provider<AppComponent> appComponentProvider;

  private ProvidedCoverCacheFactory(CoreModule module, Provider<AppComponent> appComponentProvider) {
    assert module != null;
    this.module = module;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static Factory<CoverCache> create(CoreModule module,
      Provider<AppComponent> appComponentProvider) {
    return new ProvidedCoverCacheFactory(module, appComponentProvider);
  }

  @Override public CoverCache get() {
    // A null cache fails here with a NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(
        CoreModule.provideCoverCache(appComponentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
