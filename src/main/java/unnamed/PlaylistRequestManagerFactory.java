package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the playlist request manager of a request component from the component's objects.
 */
public final class PlaylistRequestManagerFactory implements Factory<PlaylistRequestManager> {
    private final PlaylistRequestModule module;
    private final Provider<CacheStore> cacheStoreProvider;
    private final Provider<AppComponents> componentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<RequestRegistry<PlaylistRequest>> registryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LogSink> logSinkProvider;

    private PlaylistRequestManagerFactory(PlaylistRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<PlaylistRequest>> registryProvider, Provider<ApiClient> apiClientProvider, Provider<LogSink> logSinkProvider) {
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
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert logSinkProvider != null;
        this.logSinkProvider = logSinkProvider;
    }

    public static Factory<PlaylistRequestManager> create(PlaylistRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<PlaylistRequest>> registryProvider, Provider<ApiClient> apiClientProvider, Provider<LogSink> logSinkProvider) {
        return new PlaylistRequestManagerFactory(module, cacheStoreProvider, componentsProvider, remoteApiProvider, registryProvider, apiClientProvider, logSinkProvider);
    }

    @Override
    public PlaylistRequestManager get() {
        return Preconditions.checkNotNull(new PlaylistRequestManager(cacheStoreProvider.get(), componentsProvider.get(), remoteApiProvider.get(), registryProvider.get(), apiClientProvider.get(), logSinkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
