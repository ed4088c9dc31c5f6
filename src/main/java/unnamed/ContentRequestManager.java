package unnamed;

import android.text.TextUtils;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Keeps the content requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client.
 */
public final class ContentRequestManager extends RegistryRequestManager<ContentRequest> {
    public ContentRequestManager(CacheStore cacheStore, AppComponents components, RemoteApi remoteApi, RequestRegistry<ContentRequest> registry, LogSink logSink, ApiClient apiClient) {
        super(cacheStore, components, remoteApi, registry, logSink, apiClient);
    }

    /** Makes the playlist's tracks those given, in that order (the others are taken out). */
    public final Completable setPlaylistTracks(String playlistId, List<String> trackIds) {
        return ContentApi.change(HttpMethod.PUT, "/playlist/" + playlistId + "/tracks", "track_ids", TextUtils.join(",", trackIds));
    }

    /** The playlist's tracks, as the logged-in user sees them. */
    public final Observable<TrackMapperSpec3> getPlaylist(String playlistId) {
        return ContentApi.load(LicenceManager.getUserId(), "/playlist/" + playlistId + "/tracks", new ClassJsonParser<>(TrackMapperSpec3.class));
    }
}
