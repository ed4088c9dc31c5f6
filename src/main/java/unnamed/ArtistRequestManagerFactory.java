package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the artist request manager of a request component from the component's objects.
 */
public final class ArtistRequestManagerFactory implements Factory<ArtistRequestManager> {
    private final ArtistRequestModule module;
    private final Provider<CacheStore> cacheStoreProvider;
    private final Provider<AppComponents> componentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<RequestRegistry<ArtistRequest>> registryProvider;
    private final Provider<LogSink> logSinkProvider;
    private final Provider<ApiClient> apiClientProvider;

    private ArtistRequestManagerFactory(ArtistRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<ArtistRequest>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider) {
        assert module != null;
        this.module = module;
        assert cacheStoreProvider != null;
        this.cacheStoreProvider = cacheStoreProvider;
        assert componentsProvider != null;
        this.componentsProvider = componentsProvider;
        assert remoteApiProvider != null;
        this.remoteApiProvider = remoteApiProvider;
        assert registryProvider != null;
        this.registryProvider = registryProvider;
        assert logSinkProvider != null;
        this.logSinkProvider = logSinkProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
    }

    public static Factory<ArtistRequestManager> create(ArtistRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<ArtistRequest>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider) {
        return new ArtistRequestManagerFactory(module, cacheStoreProvider, componentsProvider, remoteApiProvider, registryProvider, logSinkProvider, apiClientProvider);
    }

    @Override
    public ArtistRequestManager get() {
        return Preconditions.checkNotNull(new ArtistRequestManager(cacheStoreProvider.get(), componentsProvider.get(), remoteApiProvider.get(), registryProvider.get(), logSinkProvider.get(), apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
