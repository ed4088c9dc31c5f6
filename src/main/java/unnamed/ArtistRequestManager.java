package unnamed;

/**
 * Keeps the artist requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class ArtistRequestManager extends RegistryRequestManager<ArtistRequest> {
    public ArtistRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<ArtistRequest> registry, LogSink logSink, ApiClient apiClient) {
        super(cacheStore, components, remoteApi, registry, logSink, apiClient);
    }
}
