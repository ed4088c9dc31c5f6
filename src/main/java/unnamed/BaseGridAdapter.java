package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A grid's adapter that tells its span manager how many columns the grid has and how wide each
 * item is: a header, when the grid has one, takes the whole first row.
 */
public abstract class BaseGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListenedSpanCalculator {
    /** Whether the first item is a header across the grid. */
    public boolean hasHeader;

    private final SpanListenerList spanListeners = new SpanListenerList();

    /** How many columns the grid has at the given width. */
    protected abstract int getSpanCount(int width, int minWidth);

    @Override
    public int computeSpanCount(Context context, int width, int minWidth) {
        return getSpanCount(width, minWidth);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return this.hasHeader && position == 0 ? spanCount : 1;
    }

    @Override
    public void fillSpanInfo(GridItemInfo info, int position) {
        info.applyPadding = true;
    }

    @Override
    public final SpanListenerList getSpanListeners() {
        return this.spanListeners;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.spanListeners.notifyViewRecycled(holder);
    }
}
