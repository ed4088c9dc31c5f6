package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory class that provides the artists page's {@link ComponentContract}.
 */
public final class ViewBuilderFactory implements Factory<ComponentContract> {
    private final PresenterModule module;
    private final Provider<ComponentBuilderContract> subcomponentBuilderProvider;

    private ViewBuilderFactory(PresenterModule module, Provider<ComponentBuilderContract> subcomponentBuilderProvider) {
        assert module != null;
        this.module = module;
        assert subcomponentBuilderProvider != null;
        this.subcomponentBuilderProvider = subcomponentBuilderProvider;
    }

    public static Factory<ComponentContract> create(PresenterModule module, Provider<ComponentBuilderContract> subcomponentBuilderProvider) {
        return new ViewBuilderFactory(module, subcomponentBuilderProvider);
    }

    @Override
    public ComponentContract get() {
        // A new builder, and so a new subcomponent, on each call; the component caches the result.
        return Preconditions.checkNotNull(PresenterModule.provideComponent(subcomponentBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
