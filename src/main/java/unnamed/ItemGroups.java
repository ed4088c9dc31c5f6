package unnamed;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Immutable ordered collection of {@link ItemGroup2}s, looked up by adapter position.
 */
public final class ItemGroups {

    /**
     * Group order here fixes item order: positions are numbered across groups in list order.
     */
    @NonNull
    private final List<? extends ItemGroup2> groups;

    /**
     * Keys are the adapter position of each group's first item, so floorEntry finds the group
     * holding a position.
     */
    @NonNull
    private final NavigableMap<Integer, ItemGroup2> groupStarts = new TreeMap<>();

    /**
     * The count of all items, the addition result of all enclosed groups' items.
     */
    @IntRange(from = 0)
    final int itemCount;

    /**
     * Common multiple of the {@link ItemStyle#marginEnd} values of all groups.
     */
    @IntRange(from = 1)
    private final int lcmSpan;

    /**
     * Creates a new {@code ItemGroups} with given groups.
     */
    ItemGroups(@NonNull List<? extends ItemGroup2> groups) {
        this.groups = groups;
        int itemStart = 0;
        // Starts from 1 and multiplies in each marginEnd that does not already divide it; for
        // margins 2, 3 and 4 this gives 24, not 12. A marginEnd of 0 would throw
        // ArithmeticException.
        int sLcmM = 1;
        for (ItemGroup2 g : groups) {
            // An empty group shares its start with the next one, and put replaces it, so empty
            // groups never own a position.
            groupStarts.put(itemStart, g);
            itemStart += g.getItemCount();
            final int margin = g.getStyle().marginEnd;
            sLcmM = sLcmM % margin == 0 ? sLcmM : sLcmM * margin;
        }
        lcmSpan = sLcmM;
        itemCount = itemStart;
    }

    /**
     * Creates a new empty groups.
     */
    public static ItemGroups empty() {
        return new ItemGroups(Collections.<ItemGroup2>emptyList());
    }

    /**
     * Finds the specific {@link ItemGroup2} for the given position including its start position in the adapter.
     * @param pos a valid position in the adapter
     * @return entry, containing the group start pos as key and the group as value
     * @throws IllegalArgumentException when no group found or {@code pos} is out of bound
     */
    @NonNull
    private Map.Entry<Integer, ItemGroup2> findGroupEntry(int pos) {
        if (pos < 0 || pos >= itemCount) {
            throwNoGroup(pos);
        }

        // Cannot be null after the bounds check while position 0 has an entry; kept as a guard.
        final Map.Entry<Integer, ItemGroup2> entry = groupStarts.floorEntry(pos);

        if (entry == null) {
            throwNoGroup(pos);
        }
        return entry;
    }

    private void throwNoGroup(int pos) {
        throw new IllegalArgumentException("no group for position " + pos
                + ", totalItemCount = " + itemCount);
    }

    /**
     * @return {@link ItemStyle} of an {@link ItemGroup2} that encloses the {@link unnamed.Item} at the given adapter position.
     * @throws IllegalArgumentException when no group found or {@code pos} is out of bound
     */
    @NonNull
    public final ItemStyle getStyle(int pos) {
        return findGroupEntry(pos).getValue().getStyle();
    }

    /**
     * @param pos In adapter (dataSource)
     * @return {@link Item} at this position
     * @throws IllegalArgumentException when {@code pos} is out of bounds
     */
    @NonNull
    public final Item getItem(int pos) {
        Map.Entry<Integer, ItemGroup2> entry = findGroupEntry(pos);
        int from = entry.getKey();
        // Turns the adapter position into one relative to the group, e.g. pos 7 in a group
        // starting at 5 becomes 2.
        return entry.getValue().getItem(pos - from);
    }

    /**
     * Triggers {@link ItemGroup2}'s onAttach callback.
     */
    public final void attach() {
        for (ItemGroup2 g : groups) {
            g.onAttach();
        }
    }

    /**
     * Triggers {@link ItemGroup2}'s onDetach callback.
     */
    public final void detach() {
        for (ItemGroup2 g : groups) {
            g.onDetach();
        }
    }
}
