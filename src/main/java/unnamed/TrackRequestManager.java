package unnamed;

/**
 * Keeps the track requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class TrackRequestManager extends RegistryRequestManager<TrackRequest> {
    public TrackRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<TrackRequest> registry, LogSink logSink, ApiClient apiClient) {
        super(cacheStore, components, remoteApi, registry, logSink, apiClient);
    }
}
