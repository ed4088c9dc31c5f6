/*
 * Dagger factory that turns the Context from its provider into SharedPreferences on each get,
 * through the static CoreModule.provideSharedPreferences. Its output type is what
 * ProvidedCachedPreferencesFactory takes from its SharedPreferences provider. A null result throws
 * a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedSharedPreferencesFactory implements Factory<SharedPreferences> {

  private final CoreModule module;
  private final Provider<Context> contextProvider;

  private ProvidedSharedPreferencesFactory(CoreModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SharedPreferences> create(CoreModule module, Provider<Context> contextProvider) {
    return new ProvidedSharedPreferencesFactory(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    // The Context provider is queried on every call, so nothing is cached at this level.
    return Preconditions.checkNotNull(
        CoreModule.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
