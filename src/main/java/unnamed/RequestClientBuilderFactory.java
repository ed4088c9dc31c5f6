package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands on the app's request manager.
 */
public final class RequestClientBuilderFactory implements Factory<RequestManager2> {
    private final CoreRequestModule module;
    private final Provider<AppComponents> componentsProvider;

    private RequestClientBuilderFactory(CoreRequestModule module, Provider<AppComponents> componentsProvider) {
        assert module != null;
        this.module = module;
        assert componentsProvider != null;
        this.componentsProvider = componentsProvider;
    }

    public static Factory<RequestManager2> create(CoreRequestModule module, Provider<AppComponents> componentsProvider) {
        return new RequestClientBuilderFactory(module, componentsProvider);
    }

    @Override
    public RequestManager2 get() {
        return Preconditions.checkNotNull(componentsProvider.get().requestManager, "Cannot return null from a non-@Nullable @Provides method");
    }
}
