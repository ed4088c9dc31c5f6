package unnamed;

import java.util.Collections;
import java.util.List;

/** A section of items of one kind, set as a whole. */
public abstract class KeyedSection<T> extends Section {
    private List<T> items = Collections.emptyList();

    public final void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int i) {
        return this.items.get(i);
    }
}
