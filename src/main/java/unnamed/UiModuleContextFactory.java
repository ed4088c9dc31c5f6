package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the HostContext of the TabBarUiModule.
 */
public final class UiModuleContextFactory implements Factory<HostContext> {
    private final TabBarUiModule module;

    private UiModuleContextFactory(TabBarUiModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<HostContext> create(TabBarUiModule module) {
        return new UiModuleContextFactory(module);
    }

    @Override
    public final HostContext get() {
        return Preconditions.checkNotNull(this.module.provideHostContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
