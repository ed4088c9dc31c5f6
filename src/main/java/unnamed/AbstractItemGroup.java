/*
 * Base for item groups backed by a fixed list of child items: the count is the list size, children
 * are returned by position after a bounds check, and the style is always the default one. The
 * constructor also indexes every child by identifier for subclasses, while the attach and detach
 * hooks stay empty for subclasses to override.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;

import java.util.List;

public abstract class AbstractItemGroup<B extends Item> implements ItemGroup2 {

    @NonNull
    private final List<B> items;

    /**
     * Maps all {@link Item#getIdentifier()} to its child item for faster access.
     */
    @NonNull
    protected final SimpleArrayMap<String, B> itemsByIdentifier;

    /**
     * Takes the initial list of child items for this group.
     */
    protected AbstractItemGroup(@NonNull List<B> items) {
        // The caller's list is kept as given and the identifier map is filled only here, so later
        // changes to the list leave the map stale; with duplicate identifiers the later child wins
        // in the map.
        this.items = items;
        itemsByIdentifier = new SimpleArrayMap<>(items.size());
        for (B i : items) {
            itemsByIdentifier.put(i.getIdentifier(), i);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final Item getItem(int childPosition) {
        // Rejects positions outside [0, size) with a message carrying both values, before the list
        // lookup could throw its own exception.
        if (childPosition < 0 || childPosition >= items.size()) {
            throw new IllegalArgumentException("Position " + childPosition + " out of bounds: size = " + items.size());
        }
        return items.get(childPosition);
    }

    @Override
    @NonNull
    public final ItemStyle getStyle() {
        return ItemStyle.DEFAULT;
    }

    @Override
    public void onAttach() {}

    @Override
    public void onDetach() {}
}
