/*
 * Dagger factory for CachedPreferences. On each get it pulls an Integer and a SharedPreferences
 * from the injected providers, passes them to the static CoreModule.provideCachedPreferences, and
 * throws a NullPointerException if the result is null. The providers are queried at get time, not
 * in the constructor, so each call sees their current values.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedCachedPreferencesFactory implements Factory<CachedPreferences> {

  private final CoreModule module;
  private final Provider<Integer> intProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  private ProvidedCachedPreferencesFactory(CoreModule module, Provider<Integer> intProvider, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert intProvider != null;
    this.intProvider = intProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static Factory<CachedPreferences> create(CoreModule module, Provider<Integer> intProvider, Provider<SharedPreferences> preferencesProvider) {
    return new ProvidedCachedPreferencesFactory(module, intProvider, preferencesProvider);
  }

  @Override
  public CachedPreferences get() {
    // Java evaluates arguments left to right, so the Integer provider is queried before the
    // SharedPreferences one.
    return Preconditions.checkNotNull(
        CoreModule.provideCachedPreferences(intProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
