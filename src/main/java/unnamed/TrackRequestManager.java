package unnamed;

/**
 * Keeps the track requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class TrackRequestManager {
    final CacheStore cacheStore;
    final AppComponents components;
    final RemoteApi remoteApi;
    final RequestRegistry<TrackRequest> registry;
    final LogSink logSink;
    final ApiClient apiClient;

    public TrackRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<TrackRequest> registry, LogSink logSink, ApiClient apiClient) {
        this.cacheStore = cacheStore;
        this.components = components;
        this.remoteApi = remoteApi;
        this.registry = registry;
        this.logSink = logSink;
        this.apiClient = apiClient;
    }
}
