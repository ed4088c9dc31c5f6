package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the track request manager of a request component from the component's objects.
 */
public final class TrackRequestManagerFactory {
    public static Factory<TrackRequestManager> create(TrackRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<TrackRequest>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider) {
        return new RegistryRequestManagerFactory<>(module, cacheStoreProvider, componentsProvider, remoteApiProvider, registryProvider, logSinkProvider, apiClientProvider, TrackRequestManager::new);
    }
}
