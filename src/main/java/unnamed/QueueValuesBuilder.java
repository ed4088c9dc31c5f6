package unnamed;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the content values for the available items of a source.
 */
public final class QueueValuesBuilder {

    private final int limit;
    private int nextPosition = 0;
    int remainingSlots;
    List<ContentValues> values;

    /**
     * Constructor QueueValuesBuilder
     *
     * @param socketLimit The slot limit, -1 for no limit
     * @param lc          The source of grouped items
     * @param contextId   The context id written into every row
     *
     * @see ContentItem
     * @see ContentValues
     */
    public QueueValuesBuilder(int socketLimit,
                              @NonNull ItemSource<ContentItem> lc,
                              long contextId) {
        int groupNumber = 0;
        boolean reachedEdge = false;
        values = new ArrayList<>(lc.size);
        limit = socketLimit;
        remainingSlots = socketLimit;
        // Items are numbered by groupNumber across all groups. Only unavailable items with
        // groupNumber up to the limit use up a slot, and positions count available items only.
        for (ItemGroup<ContentItem> group : lc.getGroups()) {
            for (ContentItem socket : group.getItems()) {
                if (socket.isAvailable()) {
                    reachedEdge = true;
                    Integer socketIndex = group.index;
                    ContentValues value = new ContentValues();
                    // Fill the row values for this item
                    TrackValuesMapper.populate(value, socket, contextId, nextPosition, socketIndex);
                    values.add(value);
                    ++nextPosition;
                } else if (limit != -1 && groupNumber <= limit) {
                    --remainingSlots; // reduce slots for skipped track
                }
                ++groupNumber;
            }
        }
        if (limit != -1) {
            // With at least one available item, a count that went one below zero is set back to 0,
            // e.g. limit 1 with two early skips gives -1 and then 0. Lower values stay as they
            // are.
            if (remainingSlots == -1
                    && reachedEdge) {
                remainingSlots = 0;
            }
        }
    }
}
