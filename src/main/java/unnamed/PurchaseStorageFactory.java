/*
 * Builds a PurchaseStorage directly rather than through a module method. Each get() takes the
 * current Preferences from the injected provider and the module's storageConfig field and
 * constructs a new PurchaseStorage, so two get() calls never share an instance.
 */
package unnamed;

import javax.inject.Provider;

public final class PurchaseStorageFactory implements InjectionFactory<PurchaseStorage> {
    private final InAppPurchaseModule module;
    private final Provider<Preferences> preferencesProvider;

    private PurchaseStorageFactory(
            InAppPurchaseModule module, Provider<Preferences> preferencesProvider) {

        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static InjectionFactory<PurchaseStorage> create(
            InAppPurchaseModule module, Provider<Preferences> preferencesProvider) {
        return new PurchaseStorageFactory(module, preferencesProvider);
    }

    @Override
    public PurchaseStorage get() {
        InAppPurchaseModule module = this.module;
        // storageConfig is read on each call, not when the factory is created.
        return Preconditions.checkNotNull(
                new PurchaseStorage(
                        preferencesProvider.get(), module.storageConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
