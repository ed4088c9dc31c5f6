package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the page that the {@link RouterModule} holds, as its presenter's listener.
 */
public final class RouterViewFactory implements Factory<OnboardingContracts.ViewListener> {
    private final RouterModule module;

    private RouterViewFactory(RouterModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<OnboardingContracts.ViewListener> create(RouterModule module) {
        return new RouterViewFactory(module);
    }

    @Override
    public final OnboardingContracts.ViewListener get() {
        return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
