package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes a registry request manager of a request component from the component's objects: the
 * factory that the artist, catalog, content, track and playlist request managers' factories create.
 */
final class RegistryRequestManagerFactory<R, M extends RegistryRequestManager<R>> implements Factory<M> {
    /** The manager's constructor. */
    interface Maker<R, M> {
        M make(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<R> registry, LogSink logSink, ApiClient apiClient);
    }

    private final Provider<CacheStore> cacheStoreProvider;
    private final Provider<AppComponents> componentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<RequestRegistry<R>> registryProvider;
    private final Provider<LogSink> logSinkProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Maker<R, M> maker;

    RegistryRequestManagerFactory(Object module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<R>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider, Maker<R, M> maker) {
        assert module != null;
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
        this.maker = maker;
    }

    @Override
    public M get() {
        return Preconditions.checkNotNull(this.maker.make(cacheStoreProvider.get(), componentsProvider.get(), remoteApiProvider.get(), registryProvider.get(), logSinkProvider.get(), apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
