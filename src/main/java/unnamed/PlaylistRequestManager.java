package unnamed;

/**
 * Keeps the playlist requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class PlaylistRequestManager {
    final CacheStore cacheStore;
    final AppComponents components;
    final RemoteApi remoteApi;
    final RequestRegistry<PlaylistRequest> registry;
    final ApiClient apiClient;
    final LogSink logSink;

    public PlaylistRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<PlaylistRequest> registry, ApiClient apiClient, LogSink logSink) {
        this.cacheStore = cacheStore;
        this.components = components;
        this.remoteApi = remoteApi;
        this.registry = registry;
        this.apiClient = apiClient;
        this.logSink = logSink;
    }
}
