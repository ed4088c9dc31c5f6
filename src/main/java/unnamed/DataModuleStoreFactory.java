package unnamed;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the TabBarStore of the TabBarDataModule.
 */
public final class DataModuleStoreFactory implements Factory<TabBarStore> {
    private final TabBarDataModule module;
    private final Provider<EventBus> eventBusProvider;

    private DataModuleStoreFactory(TabBarDataModule module, Provider<EventBus> eventBusProvider) {
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<TabBarStore> create(TabBarDataModule module, Provider<EventBus> eventBusProvider) {
        return new DataModuleStoreFactory(module, eventBusProvider);
    }

    @Override
    public final TabBarStore get() {
        return Preconditions.checkNotNull(TabBarDataModule.provideStore(this.eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
