package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Loads playlists from the API for its listeners, and follows and unfollows playlists for the user.
 */
public class PlaylistManager {
    private final List<PlaylistListener> listeners = new CopyOnWriteArrayList<>();
    private final PlaylistResultTransformer transformer = new PlaylistResultTransformer();
    private final SimplePlaylistMapper playlistItems = new SimplePlaylistMapper();

    public final void addListener(PlaylistListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(PlaylistListener listener) {
        this.listeners.remove(listener);
    }

    /** Forgets the screens that wait for playlists (a former user's). */
    public final void clear() {
        this.listeners.clear();
    }

    /** Loads the playlist as the user sees it (followed or not); the listeners get it on the main thread. */
    public final void load(String userId, final String playlistId) {
        ContentApi.<PlaylistResult>load(userId, "/playlist/" + playlistId, PlaylistAndPlaylistsResult.class, this.transformer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlaylistResult>() {
                    @Override
                    public void accept(PlaylistResult result) {
                        PlaylistCache.put(result.playlist);
                        for (PlaylistListener listener : listeners) {
                            listener.onPlaylistLoaded(result.playlist);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        for (PlaylistListener listener : listeners) {
                            listener.onPlaylistError(playlistId, error);
                        }
                    }
                });
    }

    public final Completable follow(String userId, String playlistId) {
        return ContentApi.change(HttpMethod.POST, "/user/" + userId + "/playlists", "playlist_id", playlistId);
    }

    public final Completable unfollow(String userId, String playlistId) {
        return ContentApi.change(HttpMethod.DELETE, "/user/" + userId + "/playlists/" + playlistId);
    }

    /** Adds the tracks to the logged-in user's favourite tracks. */
    public final void addTracks(PlaybackMode mode, List<Track> tracks, ResultCallback4 callback) {
        for (Track track : tracks) {
            ContentApi.change(HttpMethod.POST, "/user/" + LicenceManager.getUserId() + "/tracks", "track_id", track.getId()).subscribe(callback);
        }
    }

    /** Removes the track from the logged-in user's favourite tracks. */
    public final void removeTrack(PlaybackMode mode, Track track, ResultCallback4 callback) {
        ContentApi.change(HttpMethod.DELETE, "/user/" + LicenceManager.getUserId() + "/tracks/" + track.getId()).subscribe(callback);
    }

    /** The user's playlists (made or followed), as list items; delivered on the main thread. */
    public final Observable<List<Playlist>> loadUserPlaylists(final String userId) {
        return ContentApi.load(userId, "/user/" + userId + "/playlists", new Transformer<JsonParser, List<Playlist>>() {
            @Override
            public List<Playlist> transform(JsonParser parser) {
                try {
                    return playlistItems.transformPage(parser.<ItemRecordPage<ItemRecord, ItemRecordList<ItemRecord>>>readValueAs(new TypeReference<ItemRecordPage<ItemRecord, ItemRecordList<ItemRecord>>>() {
                    }));
                } catch (IOException e) {
                    throw new IllegalArgumentException("Unable to parse the playlists of " + userId, e);
                }
            }
        });
    }
}
