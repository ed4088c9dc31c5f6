package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the TabBarRepository of the TabBarDataModule.
 */
public final class DataModuleRepositoryFactory implements Factory<TabBarRepository> {
    private final TabBarDataModule module;

    private DataModuleRepositoryFactory(TabBarDataModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<TabBarRepository> create(TabBarDataModule module) {
        return new DataModuleRepositoryFactory(module);
    }

    @Override
    public final TabBarRepository get() {
        return Preconditions.checkNotNull(this.module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
