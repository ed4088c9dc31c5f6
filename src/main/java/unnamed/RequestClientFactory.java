package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes an API client on the request manager.
 */
public final class RequestClientFactory implements Factory<ApiClient> {
    private final CoreRequestModule module;
    private final Provider<RequestManager2> requestManagerProvider;

    private RequestClientFactory(CoreRequestModule module, Provider<RequestManager2> requestManagerProvider) {
        assert module != null;
        this.module = module;
        assert requestManagerProvider != null;
        this.requestManagerProvider = requestManagerProvider;
    }

    public static Factory<ApiClient> create(CoreRequestModule module, Provider<RequestManager2> requestManagerProvider) {
        return new RequestClientFactory(module, requestManagerProvider);
    }

    @Override
    public ApiClient get() {
        return Preconditions.checkNotNull(new ApiClient(requestManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
