package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the content request manager of a request component from the component's objects.
 */
public final class ContentRequestManagerFactory {
    public static Factory<ContentRequestManager> create(ContentRequestModule module, Provider<CacheStore> cacheStoreProvider, Provider<AppComponents> componentsProvider, Provider<RemoteApi> remoteApiProvider, Provider<RequestRegistry<ContentRequest>> registryProvider, Provider<LogSink> logSinkProvider, Provider<ApiClient> apiClientProvider) {
        return new RegistryRequestManagerFactory<>(module, cacheStoreProvider, componentsProvider, remoteApiProvider, registryProvider, logSinkProvider, apiClientProvider, ContentRequestManager::new);
    }
}
