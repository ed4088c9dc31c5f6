package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The items that a step hands to its listener.
 */
public final class ItemSource<T> {

    @NonNull
    private final List<T> items;

    /** The number of items that the source was made with. */
    public final int size;

    public ItemSource(@NonNull List<T> items) {
        this.items = items;
        this.size = items.size();
    }

    /** The items as groups: all of them in the default group. */
    @NonNull
    public List<ItemGroup<T>> getGroups() {
        return java.util.Collections.singletonList(new ItemGroup<T>(ItemGroup.DEFAULT, this.items));
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull
    public List<T> getItems() {
        return items;
    }
}
