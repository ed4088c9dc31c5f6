package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.Observable;

/**
 * The tracks of a play request as the API server lists them: an album's, a playlist's, an artist's
 * top tracks, a user's flow, a theme radio's, an artist's mix (his tracks), a search's (the tracks
 * that match its query, the request's content), a user's top tracks (his favourite tracks), or the
 * tracks that the request carries, or the track that it is (its container a track). Each is given
 * as the key of a track, its address on the API.
 */
public final class RequestTrackRepository implements TrackRepository {
    @NonNull
    private final PlayRequest request;

    public RequestTrackRepository(@NonNull PlayRequest request) {
        this.request = request;
    }

    /** The API's list of the request's tracks, by its container (which its listen context gives it), or null for a request that lists none. */
    private String getPath() {
        String id = this.request.getContentId();
        switch (this.request.getContainerType()) {
            case Album:
                return "/album/" + id;
            case Playlist:
                return "/playlist/" + id + "/tracks";
            case ArtistTopTracks:
            case ChannelArtist:
                return "/artist/" + id + "/top";
            case ChannelFlow:
                return "/user/" + id + "/flow";
            case ChannelTheme:
                return "/radio/" + id + "/tracks";
            case ChannelSearch:
                return "/search/tracks/results?q=" + Uri.encode(id);
            case UserTopTracks:
                return "/user/" + id + "/tracks";
            default:
                return null;
        }
    }

    @Override
    public Observable<MediaKey> getMediaKeys(final String type, int priority, long since) {
        ItemSource<Track> items = this.request instanceof ContextPlayRequest ? ((ContextPlayRequest) this.request).items : null;
        if (items != null) {
            return Observable.fromIterable(items.getItems()).map(track -> new TrackKey(type, track.getId()));
        }
        if (this.request.getContainerType() == PlayableItem.ContainerType.Track) {
            return Observable.just(new TrackKey(type, this.request.getContentId()));
        }
        String path = getPath();
        if (path == null) {
            return Observable.empty();
        }
        Observable<JsonNode> answer = ContentApi.load(LicenceManager.getUserId(), path, new ClassJsonParser<>(JsonNode.class));
        return answer.flatMapIterable(list -> list.has("tracks") ? list.path("tracks").path("data") : list.path("data"))
                .map(item -> new TrackKey(type, item.path("trackId").asText(item.path("id").asText())));
    }

    /** A track's key: its address on the API. */
    static final class TrackKey implements MediaKey {
        private final String type;
        private final String id;

        TrackKey(String type, String id) {
            this.type = type;
            this.id = id;
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public String getType() {
            return this.type;
        }

        @Override
        public int getQuality() {
            return 0;
        }

        @Override
        public String getUrl() {
            return "/track/" + this.id;
        }

        @Override
        public String getUserId() {
            return LicenceManager.getUserId();
        }
    }
}
