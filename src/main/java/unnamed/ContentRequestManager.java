package unnamed;

import io.reactivex.Observable;

/**
 * Keeps the content requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class ContentRequestManager {
    final CacheStore cacheStore;
    final AppComponents components;
    final RemoteApi remoteApi;
    final RequestRegistry<ContentRequest> registry;
    final LogSink logSink;
    final ApiClient apiClient;

    public ContentRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<ContentRequest> registry, LogSink logSink, ApiClient apiClient) {
        this.cacheStore = cacheStore;
        this.components = components;
        this.remoteApi = remoteApi;
        this.registry = registry;
        this.logSink = logSink;
        this.apiClient = apiClient;
    }

    /** The playlist's tracks, as the logged-in user sees them. */
    public final Observable<TrackMapperSpec3> getPlaylist(String playlistId) {
        return ContentApi.load(LicenceManager.getUserId(), "/playlist/" + playlistId + "/tracks", new ClassJsonParser<>(TrackMapperSpec3.class));
    }
}
