package unnamed;

/**
 * Keeps the catalog requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class CatalogRequestManager {
    final CacheStore cacheStore;
    final AppComponents components;
    final RemoteApi remoteApi;
    final RequestRegistry<CatalogRequest> registry;
    final LogSink logSink;
    final ApiClient apiClient;

    public CatalogRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<CatalogRequest> registry, LogSink logSink, ApiClient apiClient) {
        this.cacheStore = cacheStore;
        this.components = components;
        this.remoteApi = remoteApi;
        this.registry = registry;
        this.logSink = logSink;
        this.apiClient = apiClient;
    }
}
