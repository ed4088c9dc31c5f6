package unnamed;

import android.support.annotation.NonNull;

/**
 * Loads the items of the playlists asked of it and tells its listeners once they are in.
 */
public interface Queue {
    void addListener(@NonNull LoadListener listener);

    void removeListener(@NonNull LoadListener listener);

    void request(@NonNull Playlist playlist);
}
