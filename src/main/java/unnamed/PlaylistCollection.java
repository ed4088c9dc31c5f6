package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlists of a page, all of them: its total count is its size.
 */
public class PlaylistCollection extends ItemList<Playlist> {
    private PlaylistCollection(List<? extends Playlist> items) {
        super(items, items.size());
    }

    /** The playlists, none for no list. */
    public static PlaylistCollection of(List<? extends Playlist> items) {
        return new PlaylistCollection(items == null ? new ArrayList<Playlist>() : items);
    }
}
