package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * A group of items; a queue entry that no group claims is in the default one.
 */
public class ItemGroup<T> {
    public static final Integer DEFAULT = 0;

    /** The group's number, which the queue's rows of its items keep. */
    public final Integer index;
    @NonNull
    private final List<T> items;

    public ItemGroup(Integer index, @NonNull List<T> items) {
        this.index = index;
        this.items = items;
    }

    @NonNull
    public final List<T> getItems() {
        return this.items;
    }
}
