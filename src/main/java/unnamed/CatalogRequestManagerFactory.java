package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the catalog request manager of a request component from the component's objects.
 */
public final class CatalogRequestManagerFactory {
    public static Factory<CatalogRequestManager> create(CatalogRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<CatalogRequest>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider) {
        return new RegistryRequestManagerFactory<>(module, cacheStoreProvider, componentsProvider, remoteApiProvider, registryProvider, logSinkProvider, apiClientProvider, CatalogRequestManager::new);
    }
}
