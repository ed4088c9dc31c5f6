package unnamed;

import android.support.annotation.NonNull;

/**
 * Hears from the queue of the playlists that it loaded for the requests made to it.
 */
public interface LoadListener {
    void onPlaylistLoaded(@NonNull Playlist playlist);

    /** The queue went on to another request than the one asked. */
    void onSourceChanged(@NonNull PlayRequest target);
}
