package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The track entities of a page, all of them: its total count is its size.
 */
public class TrackEntityCollection extends ItemList<TrackEntity> {
    private TrackEntityCollection(List<? extends TrackEntity> items) {
        super(items, items.size());
    }

    /** The track entities, none for no list. */
    public static TrackEntityCollection of(List<? extends TrackEntity> items) {
        return new TrackEntityCollection(items == null ? new ArrayList<TrackEntity>() : items);
    }
}
