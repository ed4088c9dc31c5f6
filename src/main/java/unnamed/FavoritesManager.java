package unnamed;

import java.util.Collections;

/**
 * Adds and removes the logged-in user's favourite tracks.
 */
public final class FavoritesManager {
    private final PlaylistManager playlists = new PlaylistManager();

    public final void addFavorite(PlaybackMode mode, ContentItem item, ResultCallback4 callback) {
        this.playlists.addTracks(mode, Collections.singletonList((Track) item), callback);
    }

    public final void removeFavorite(PlaybackMode mode, ContentItem item, ResultCallback4 callback) {
        this.playlists.removeTrack(mode, (Track) item, callback);
    }
}
