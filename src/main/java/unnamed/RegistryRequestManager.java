package unnamed;

/**
 * Keeps the requests of one kind of a request component (ComponentImpl) with what they are sent
 * with: the registry, the API, the app's request objects and the component's client. The artist,
 * catalog, content, track and playlist request managers are one each.
 */
public abstract class RegistryRequestManager<R> {
    final CacheStore cacheStore;
    final AppComponents components;
    final RemoteApi remoteApi;
    final RequestRegistry<R> registry;
    final LogSink logSink;
    final ApiClient apiClient;

    protected RegistryRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<R> registry, LogSink logSink, ApiClient apiClient) {
        this.cacheStore = cacheStore;
        this.components = components;
        this.remoteApi = remoteApi;
        this.registry = registry;
        this.logSink = logSink;
        this.apiClient = apiClient;
    }
}
