package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the TabBarStore of the TabBarDataModule.
 */
public final class DataModuleScopeFactory implements Factory<TabBarStore> {
    private final TabBarDataModule module;
    private final Provider<TabBarStore> storeProvider;

    private DataModuleScopeFactory(TabBarDataModule module, Provider<TabBarStore> storeProvider) {
        assert module != null;
        this.module = module;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public static Factory<TabBarStore> create(TabBarDataModule module, Provider<TabBarStore> storeProvider) {
        return new DataModuleScopeFactory(module, storeProvider);
    }

    @Override
    public final TabBarStore get() {
        return Preconditions.checkNotNull(TabBarDataModule.provideScope(this.storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
