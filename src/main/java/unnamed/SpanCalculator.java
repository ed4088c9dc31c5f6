package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;

/**
 * Helps deciding span count and providing span sizes for items.
 */
public interface SpanCalculator {

    /**
     * Computing the span count for the given width and all known widget state.
     * Returning a value lower than one means span count calculation is not available, currently.
     */
    public int computeSpanCount(Context context, int width, int minWidth);

    /**
     * Querying the span size of the item at the given position for the given span count.
     */
    public int getSpanSize(int spanCount, int position);

    /**
     * Fills the previously acquired {@link GridItemInfo} object for a certain item.
     */
    public void fillSpanInfo(GridItemInfo info, int position);

    /**
     * Registered listeners are told when span layout must be recomputed and when a view holder is
     * recycled.
     */
    public void addListener(SpanListener listener);

    public void removeListener(SpanListener listener);

    /** Called when span count have been changed since last layout */
    public void onSpanCountChanged();

    /** Called once this calculator has been attached to a span manager */
    public void onAttached();

    /**
     * Receives span invalidation and recycling callbacks from a calculator; GridSpanManager
     * implements it to drop cached item info.
     */
    public interface SpanListener {
        public void onChanged();

        /**
         * The holder's cached item info must be released here, or stale span values are reused for
         * a new position.
         */
        public void onViewRecycled(ViewHolder holder);
    }
}
