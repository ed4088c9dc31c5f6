package unnamed;

/**
 * Keeps the playlist requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class PlaylistRequestManager extends RegistryRequestManager<PlaylistRequest> {
    public PlaylistRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<PlaylistRequest> registry, LogSink logSink, ApiClient apiClient) {
        super(cacheStore, components, remoteApi, registry, logSink, apiClient);
    }
}
