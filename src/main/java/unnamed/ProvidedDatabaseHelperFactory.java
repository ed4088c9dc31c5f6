/*
 * Dagger factory that creates a SynchroDatabaseHelper on each get by passing the Context from its
 * provider to the static CoreModule.provideDatabaseHelper. A null helper throws a
 * NullPointerException with the provides-method message.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedDatabaseHelperFactory implements Factory<SynchroDatabaseHelper> {

  private final CoreModule module;
  private final Provider<Context> contextProvider;

  private ProvidedDatabaseHelperFactory(CoreModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SynchroDatabaseHelper> create(CoreModule module, Provider<Context> contextProvider) {
    return new ProvidedDatabaseHelperFactory(module, contextProvider);
  }

  @Override
  public SynchroDatabaseHelper get() {
    // Nothing is cached here, so sharing one helper requires a scoped provider wrapped around this
    // factory.
    return Preconditions.checkNotNull(
        CoreModule.provideDatabaseHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
