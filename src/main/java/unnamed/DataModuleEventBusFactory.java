package unnamed;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the EventBus of the TabBarDataModule.
 */
public final class DataModuleEventBusFactory implements Factory<EventBus> {
    private final TabBarDataModule module;

    private DataModuleEventBusFactory(TabBarDataModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<EventBus> create(TabBarDataModule module) {
        return new DataModuleEventBusFactory(module);
    }

    @Override
    public final EventBus get() {
        return Preconditions.checkNotNull(TabBarDataModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
