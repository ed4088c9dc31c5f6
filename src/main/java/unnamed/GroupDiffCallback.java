/*
 * Lets DiffUtil compare two flattened ItemGroups snapshots position by position. Identity is
 * decided by layout resource and then by identifier; content by concrete class and then by the
 * item's own isContentEqual.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

public final class GroupDiffCallback extends DiffUtil.Callback {

    @NonNull
    private final ItemGroups oldGroups;

    @NonNull
    private final ItemGroups newGroups;

    /**
     * Constructs the DiffCallback for two lists of {@link ItemGroup2}
     */
    public GroupDiffCallback(@NonNull ItemGroups oldList, @NonNull ItemGroups newList) {
        oldGroups = oldList;
        newGroups = newList;
    }

    /**
     * The class check comes first so that isContentEqual only ever receives an item of the same
     * class as the old child.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPos, int newRowPos) {
        final Item oldChild = oldGroups.getItem(oldItemPos);
        final Item newChild = newGroups.getItem(newRowPos);
        //noinspection SimplifiableIfStatement
        if (oldChild.getClass() != newChild.getClass()) {
            // replaced by different class
            return false;
        }
        return oldChild.isContentEqual(newChild);
    }

    /**
     * The layout is checked before the identifier, because identifiers only need to be unique
     * within one layout, so equal strings across layouts must not match.
     */
    @Override
    public final boolean areItemsTheSame(int oldItemPos, int newRowPos) {
        final Item oldChild = oldGroups.getItem(oldItemPos);
        final Item newChild = newGroups.getItem(newRowPos);
        //noinspection SimplifiableIfStatement
        if (oldChild.getLayoutRes() != newChild.getLayoutRes()) {
            // items of different layouts should never be compared
            return false;
        }
        return oldChild.getIdentifier().equals(newChild.getIdentifier());
    }

    /**
     * Sizes are the flattened item counts, not the number of groups.
     */
    @Override
    public final int getNewListSize() {
        return newGroups.itemCount;
    }

    @Override
    public final int getOldListSize() {
        return oldGroups.itemCount;
    }
}
