package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A sample grid to try a grid's decoration on: numbered cells in the columns that it is given.
 */
public final class SpanGridAdapter extends BaseGridAdapter {
    /** How many cells the sample grid shows. */
    private static final int CELL_COUNT = 24;

    private int spanCount = 1;

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    @Override
    protected final int getSpanCount(int width, int minWidth) {
        return this.spanCount;
    }

    @Override
    public final int getItemCount() {
        return CELL_COUNT;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText("Cell " + (position + 1));
    }
}
