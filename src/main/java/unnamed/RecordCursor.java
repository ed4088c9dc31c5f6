package unnamed;

import java.io.Closeable;
import java.util.List;

/**
 * A cursor over the rows of a content cache query that joins items with their labels: each row
 * is an item and one of its labels, read from item and label once the cursor is moved to it.
 */
public class RecordCursor<I, L> extends RecordMeta implements Closeable {
    private List<I> items;
    private List<L> labels;
    public I item;
    public L label;

    /** The rows, as items with the label of the same index. */
    public RecordCursor(List<I> items, List<L> labels, int totalCount) {
        this.items = items;
        this.labels = labels;
        this.totalCount = totalCount;
    }

    public final int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public final void moveToPosition(int position) {
        this.item = this.items.get(position);
        this.label = this.labels.get(position);
    }

    /** Releases the rows; the cursor reads none after. */
    @Override
    public final void close() {
        this.items = null;
        this.labels = null;
        this.item = null;
        this.label = null;
    }
}
