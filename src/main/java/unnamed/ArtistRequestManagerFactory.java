package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the artist request manager of a request component from the component's objects.
 */
public final class ArtistRequestManagerFactory {
    public static Factory<ArtistRequestManager> create(ArtistRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<ArtistRequest>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider) {
        return new RegistryRequestManagerFactory<>(module, cacheStoreProvider, componentsProvider, remoteApiProvider, registryProvider, logSinkProvider, apiClientProvider, ArtistRequestManager::new);
    }
}
