package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the album request manager of a request component from the component's objects.
 */
public final class AlbumRequestManagerFactory implements Factory<AlbumRequestManager> {
    private final AlbumRequestModule module;
    private final Provider<AppComponents> componentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<RequestRegistry<AlbumRequest>> registryProvider;
    private final Provider<ApiClient> apiClientProvider;

    private AlbumRequestManagerFactory(AlbumRequestModule module, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<AlbumRequest>> registryProvider, Provider<ApiClient> apiClientProvider) {
        assert module != null;
        this.module = module;
        assert componentsProvider != null;
        this.componentsProvider = componentsProvider;
        assert remoteApiProvider != null;
        this.remoteApiProvider = remoteApiProvider;
        assert registryProvider != null;
        this.registryProvider = registryProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
    }

    public static Factory<AlbumRequestManager> create(AlbumRequestModule module, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<AlbumRequest>> registryProvider, Provider<ApiClient> apiClientProvider) {
        return new AlbumRequestManagerFactory(module, componentsProvider, remoteApiProvider, registryProvider, apiClientProvider);
    }

    @Override
    public AlbumRequestManager get() {
        return Preconditions.checkNotNull(new AlbumRequestManager(componentsProvider.get(), remoteApiProvider.get(), registryProvider.get(), apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
