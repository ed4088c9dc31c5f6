package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pools;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages the grid layout and the span size lookup of a recycler view.
 */
public final class GridSpanManager implements SpanCalculator.SpanListener {

    /**
     * The recycler view instance.
     */
    @NonNull
    final RecyclerView recyclerView;
    /**
     * The grid layout manager.
     */
    @NonNull
    public final GridLayoutManager layoutManager;
    /**
     * Minimum span width, passed to the span calculator when computing the span count.
     */
    public int minSpanWidth;
    /**
     * A pool of fixed size storing the unused recycled objects to avoid unnecessary class
     * allocations.
     */
    private final Pools.Pool<GridItemInfo> infoPool =
            new Pools.SimplePool<GridItemInfo>(50) {
                // Pool hits are reset as well, so no values carry over from a recycled holder. At
                // most 50 instances are kept after release.
                @Override
                public final GridItemInfo acquire() {
                    /** the instance which will be returned at the end of this call */
                    GridItemInfo instance = (GridItemInfo) super.acquire();
                    if (instance == null) {
                        instance = new GridItemInfo();
                    }
                    /** and reset to its default state */
                    instance.reset();
                    return instance;
                }
            };

    /**
     * The span size lookup used by the layout manager.
     */
    @NonNull
    private final SpanSizeLookup spanSizeLookup;

    @Nullable
    SpanCalculator layoutCallback;
    /**
     * Measured width from the last layout change; zero until the first layout, and onChanged
     * returns early while no width is known.
     */
    int lastWidth = 0;
    /**
     * Starts at -1 so the first valid count is always reported as a change.
     */
    private int lastSpanCount = -1;
    /**
     * List of view holders linked with a {@link GridItemInfo} instance, containing all
     * the {@link GridItemInfo} for all the items which are suppose to be rendered.
     */
    private Map<ViewHolder, GridItemInfo> infoMap = new HashMap<>();

    /**
     * Constructor
     */
    public GridSpanManager(@NonNull RecyclerView rv) {
        this.recyclerView = rv;
        this.recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only width changes trigger a recount, because height does not affect the span
                // count.
                if (lastWidth == recyclerView.getMeasuredWidth()) {
                    return;
                }
                lastWidth = recyclerView.getMeasuredWidth();
                onChanged();
            }
        });
        // One span, vertical, not reversed, until onChanged sets a computed count.
        this.layoutManager = new GridLayoutManager(recyclerView.getContext(), 1, 1, false);
        this.spanSizeLookup = new SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // With one span, or with no calculator, every item takes the full row.
                if (layoutManager.getSpanCount() != 1 && layoutCallback != null) {
                    return layoutCallback.getSpanSize(layoutManager.getSpanCount(),
                            position);
                }
                return 1;
            }
        };
        this.layoutManager.setSpanSizeLookup(spanSizeLookup);
        this.recyclerView.setLayoutManager(this.layoutManager);
    }

    private int getAvailableWidth() {
        return lastWidth - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
    }

    /**
     * Fetches item information from a view instance. Since we are using a recycler view,
     * the view must be a top-level view of an item attached to a {@link ViewHolder} object.
     * Returns {@code null} when no callback is set or the adapter position is unknown.
     */
    @Nullable
    public final GridItemInfo getItemInfo(View v) {
        if (this.layoutCallback == null) {
            return null;
        }
        final ViewHolder holder = this.recyclerView.getChildViewHolder(v);
        // Info is cached per holder and computed once; it stays until the holder is recycled, even
        // if the span count changes.
        GridItemInfo result = this.infoMap.get(holder);
        /** if not found, create a descriptor */
        if (result == null) {
            final int adapterPosition = holder.getAdapterPosition();
            // A holder with no adapter position (for example while being removed) gets no info, so
            // the decoration skips it.
            if (adapterPosition < 0) {
                return null;
            }
            result = this.infoPool.acquire();
            /** compute each bucket to their non-default state */
            result.spanCount = this.layoutManager.getSpanCount();
            result.spanIndex = this.spanSizeLookup.getSpanIndex(adapterPosition, result.spanCount);
            result.spanSize = this.spanSizeLookup.getSpanSize(adapterPosition);
            this.layoutCallback.fillSpanInfo(result, adapterPosition);
            this.infoMap.put(holder, result);
        }
        return result;
    }

    @Override
    public final void onChanged() {
        // Returns before measuring or when padding uses up the whole width.
        if (getAvailableWidth() <= 0) {
            return;
        }
        final int newCount =
                (this.layoutCallback != null) ?
                        (this.layoutCallback.computeSpanCount(this.recyclerView.getContext(),
                                getAvailableWidth(), this.minSpanWidth)) : (1);
        // A count below one from the calculator means it is not available yet; the current count
        // is kept.
        if (newCount <= 0) {
            return;
        }
        if (this.layoutCallback != null && newCount != this.lastSpanCount) {
            this.layoutCallback.onSpanCountChanged();
        }
        this.lastSpanCount = newCount;
        this.layoutManager.setSpanCount(newCount);
        // Layout is requested in a posted runnable because this may run inside a layout pass.
        this.recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                layoutManager.requestLayout();
            }
        });
    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        final GridItemInfo itemInfo = this.infoMap.get(holder);
        // Unknown holders are ignored, so a holder is never released into the pool twice.
        if (itemInfo != null) {
            this.infoMap.remove(holder);
            this.infoPool.release(itemInfo);
        }
    }

    /**
     * Changes the span size callback.
     *
     * @param cb the new callback.
     */
    public final void setCallback(SpanCalculator cb) {
        // The old calculator is detached before attaching the new one. cb must not be null.
        if (this.layoutCallback != null) {
            this.layoutCallback.removeListener(this);
        }
        this.layoutCallback = cb;
        this.layoutCallback.addListener(this);
        this.layoutCallback.onAttached();
    }
}
