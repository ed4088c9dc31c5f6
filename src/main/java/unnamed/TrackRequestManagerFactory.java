package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the track request manager of a request component from the component's objects.
 */
public final class TrackRequestManagerFactory implements Factory<TrackRequestManager> {
    private final TrackRequestModule module;
    private final Provider<CacheStore> cacheStoreProvider;
    private final Provider<AppComponents> componentsProvider;
    private final Provider<RemoteApi> remoteApiProvider;
    private final Provider<RequestRegistry<TrackRequest>> registryProvider;
    private final Provider<LogSink> logSinkProvider;
    private final Provider<ApiClient> apiClientProvider;

    private TrackRequestManagerFactory(TrackRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<TrackRequest>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider) {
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

    public static Factory<TrackRequestManager> create(TrackRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<TrackRequest>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider) {
        return new TrackRequestManagerFactory(module, cacheStoreProvider, componentsProvider, remoteApiProvider, registryProvider, logSinkProvider, apiClientProvider);
    }

    @Override
    public TrackRequestManager get() {
        return Preconditions.checkNotNull(new TrackRequestManager(cacheStoreProvider.get(), componentsProvider.get(), remoteApiProvider.get(), registryProvider.get(), logSinkProvider.get(), apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
