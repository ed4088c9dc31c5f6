package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

/**
 * Class containing values indicating how each item in a {@link android.support.v7.widget.RecyclerView}
 * in a grid layout is supposed to be rendered.
 */
public final class GridItemInfo {

    /**
     * The number of spans in the whole grid.
     */
    int spanCount;

    /**
     * The span index of this item.
     */
    int spanIndex;

    /**
     * The span size of this item.
     */
    int spanSize;

    /**
     * Bit flags describing the position of this item in the grid, used to apply offsets
     * and draw the dividers.
     */
    public int edgeFlags;

    /**
     * Optionally, a drawable to be drawn behind the item. {@code null} means that nothing
     * is drawn for this item.
     */
    @Nullable
    public Drawable divider;

    /**
     * Skip item offset
     */
    public boolean skipOffsets;
    /**
     * Whether parent padding should be taken into account to compute the applied offsets.
     */
    public boolean applyPadding;

    /**
     * Constructor
     */
    public GridItemInfo() {
        // Every new instance starts in the same state that reset gives to a pooled one.
        reset();
    }

    /**
     * Reset this bucket to its default state.
     */
    public final void reset() {
        this.edgeFlags = 0;
        // Defaults skip offsets, so a fresh or reset item gets no offsets until fillSpanInfo sets
        // this.
        this.skipOffsets = true;
        // A span count of 1 keeps the offset division in the decoration from dividing by zero.
        this.spanCount = 1;
        this.spanIndex = 0;
        this.spanSize = 1;
        this.divider = null;
        this.applyPadding = false;
    }
}
