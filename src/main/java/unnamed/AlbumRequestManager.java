package unnamed;

/**
 * Keeps the album requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class AlbumRequestManager {
    final AppComponents components;
    final RemoteApi remoteApi;
    final RequestRegistry<AlbumRequest> registry;
    final ApiClient apiClient;

    public AlbumRequestManager(AppComponents components, RemoteApi remoteApi, RequestRegistry<AlbumRequest> registry, ApiClient apiClient) {
        this.components = components;
        this.remoteApi = remoteApi;
        this.registry = registry;
        this.apiClient = apiClient;
    }
}
