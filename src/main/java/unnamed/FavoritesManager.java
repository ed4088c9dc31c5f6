package unnamed;

import java.util.Collections;

/**
 * Adds and removes the logged-in user's favourite tracks.
 */
public final class FavoritesManager {
    private final PlaylistManager playlists = new PlaylistManager();

    /** The item is a favourite from now on. */
    public final void addFavorite(PlaybackMode mode, ContentItem item, ResultCallback4 callback) {
        this.playlists.addTracks(mode, Collections.singletonList((Track) item), callback);
        item.setFavorite(true);
    }

    public final void removeFavorite(PlaybackMode mode, ContentItem item, ResultCallback4 callback) {
        this.playlists.removeTrack(mode, (Track) item, callback);
        item.setFavorite(false);
    }
}
