package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the playlist request manager of a request component from the component's objects.
 */
public final class PlaylistRequestManagerFactory {
    public static Factory<PlaylistRequestManager> create(PlaylistRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<PlaylistRequest>> registryProvider, Provider<ApiClient> apiClientProvider, Provider<LogSink> logSinkProvider) {
        return new RegistryRequestManagerFactory<>(module, cacheStoreProvider, componentsProvider, remoteApiProvider, registryProvider, logSinkProvider, apiClientProvider, PlaylistRequestManager::new);
    }
}
