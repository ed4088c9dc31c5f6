package unnamed;

import java.util.List;

/**
 * A cursor over a list of items.
 */
public class ListItemCursor implements ItemCursor {
    private final List<?> items;
    private int position = -1;

    public ListItemCursor(List<?> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean moveToPosition(int position) {
        if (position < 0 || position >= this.items.size()) {
            return false;
        }
        this.position = position;
        return true;
    }

    @Override
    public final Object getCurrent() {
        return this.items.get(this.position);
    }
}
