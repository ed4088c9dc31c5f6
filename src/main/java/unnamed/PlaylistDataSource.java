package unnamed;

import io.reactivex.Observable;

/**
 * Loads a playlist's record from the API, as the logged-in user sees it.
 */
public final class PlaylistDataSource {

    public final Observable<ItemRecord> getPlaylist(String playlistId) {
        return ContentApi.load(LicenceManager.getUserId(), "/playlist/" + playlistId, new ClassJsonParser<>(ItemRecord.class));
    }
}
