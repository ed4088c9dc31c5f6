package unnamed;

import java.util.List;

/** The bricks of a list of tracks, one a track. */
public final class TrackItemGroup extends AbstractItemGroup<TrackItemModel> {

    public TrackItemGroup(List<TrackItemModel> items) {
        super(items);
    }
}
