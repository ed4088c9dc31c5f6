package unnamed;

import android.support.annotation.NonNull;

/**
 * Basic data interface for an item group.
 */
public interface ItemGroup2 {

    /**
     * Returns the number of child items this group holds.
     */
    int getItemCount();

    /**
     * Returns the {@link Item} at the given position relative to this group.
     * The position must be within {@code [0, getItemCount())}.
     */
    @NonNull
    Item getItem(int childPosition);

    /**
     * Returns the group {@link ItemStyle}.
     */
    @NonNull
    ItemStyle getStyle();

    /**
     * Called when this group is attached to the adapter.
     */
    void onAttach();

    /**
     * Called when this group is detached from the adapter.
     */
    void onDetach();
}
