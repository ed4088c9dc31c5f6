package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The items that a step hands to its listener.
 */
public final class ItemSource<T> {

    @NonNull
    private final List<T> items;

    public ItemSource(@NonNull List<T> items) {
        this.items = items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull
    public List<T> getItems() {
        return items;
    }
}
