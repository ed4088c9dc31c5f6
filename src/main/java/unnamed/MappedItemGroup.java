package unnamed;

import java.util.ArrayList;

/**
 * A group of a track list, its tracks mapped (TrackListMapper), in their order.
 */
public final class MappedItemGroup extends ArrayList<TrackData> {
    /** The group's number, as the list's group has it. */
    public final Integer index;

    public MappedItemGroup(Integer index) {
        this.index = index;
    }
}
