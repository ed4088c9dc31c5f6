/*
 * Dagger factory that supplies a ValueSupplier by building a DefaultValueSupplier from the
 * module's context and a SessionStore taken from its provider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValueSupplierFactory implements Factory<ValueSupplier> {
  private final LabsDataModule module;
  private final Provider<SessionStore> sessionStoreProvider;

  private ValueSupplierFactory(LabsDataModule module, Provider<SessionStore> sessionStoreProvider) {
    // These asserts guard the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static Factory<ValueSupplier> create(LabsDataModule module, Provider<SessionStore> sessionStoreProvider) {
    return new ValueSupplierFactory(module, sessionStoreProvider);
  }

  @Override
  public ValueSupplier get() {
    // A new DefaultValueSupplier is built on each call. It comes from a constructor, so this null
    // check cannot fail.
    return Preconditions.checkNotNull(
        new DefaultValueSupplier(
            module.context,
            sessionStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
