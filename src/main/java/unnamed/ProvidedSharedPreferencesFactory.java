package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ProvidedSharedPreferencesFactory implements InjectionFactory<SharedPreferences> {

  private final CoreModule module;
  private final Provider<Context> contextProvider;

  /**
   * Only the context provider is kept; it is asked on each get().
   */
  private ProvidedSharedPreferencesFactory(CoreModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static InjectionFactory<SharedPreferences> create(CoreModule module, Provider<Context> contextProvider) {
    return new ProvidedSharedPreferencesFactory(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    // Throws if no SharedPreferences are returned for the context.
    return Preconditions.checkNotNull(
        CoreModule.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
