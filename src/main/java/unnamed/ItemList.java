package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A page of items, with the total count of items that the server holds. */
public class ItemList<T> extends ArrayList<T> {
    public int totalCount;

    public ItemList(List<? extends T> items, int totalCount) {
        super(items);
        this.totalCount = totalCount;
    }

    public static <T> ItemList<T> wrap(List<? extends T> items, int totalCount) {
        return new ItemList<T>(items, totalCount);
    }

    /** The holder of a list's row: its item view. */
    public abstract static class Holder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected Holder(android.view.View itemView) {
            super(itemView);
        }
    }
}
