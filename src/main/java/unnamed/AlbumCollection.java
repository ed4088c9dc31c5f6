package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums of a page, all of them: its total count is its size.
 */
public class AlbumCollection extends ItemList<Album> {
    private AlbumCollection(List<? extends Album> items) {
        super(items, items.size());
    }

    /** The albums, none for no list. */
    public static AlbumCollection of(List<? extends Album> items) {
        return new AlbumCollection(items == null ? new ArrayList<Album>() : items);
    }
}
