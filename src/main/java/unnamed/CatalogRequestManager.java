package unnamed;

/**
 * Keeps the catalog requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class CatalogRequestManager extends RegistryRequestManager<CatalogRequest> {
    public CatalogRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<CatalogRequest> registry, LogSink logSink, ApiClient apiClient) {
        super(cacheStore, components, remoteApi, registry, logSink, apiClient);
    }
}
