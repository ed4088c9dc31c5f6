package unnamed;

import java.util.ArrayList;

/**
 * The mapped groups of a track list, in their order.
 */
public final class MappedItemGroups extends ArrayList<MappedItemGroup> {
}
