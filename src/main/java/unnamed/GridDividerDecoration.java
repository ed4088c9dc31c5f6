/*
 * Sizes and draws the gaps, backgrounds and outlines of a RecyclerView grid from the per-item
 * GridItemInfo that the GridSpanManager supplies. getItemOffsets splits dividerSize across the
 * spans of each row and adds vertical offsets, plus extras chosen by the edge flags. onDraw paints
 * each item's background drawable, merging neighbouring children that share one drawable into a
 * single rectangle. onDrawOver then strokes rounded outlines or horizontal lines, depending on the
 * flags. Children with no info get no offsets and no drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Item decoration applying offsets and drawing dividers for the items of a grid
 * managed by a {@link GridSpanManager}.
 */
public final class GridDividerDecoration extends RecyclerView.ItemDecoration {

    @NonNull
    private final GridSpanManager gridManager;
    /**
     * Top and bottom offset given to every item not flagged skipOffsets.
     */
    private final int baseOffset;
    /**
     * Total horizontal gap per row, shared out among the spans; it is also the inset at each end
     * of a horizontal line.
     */
    private final int dividerSize;
    /**
     * Stroke paint shared by the horizontal lines and the rounded outlines.
     */
    private final Paint dividerPaint = new Paint();
    private final int cornerRadius;
    /**
     * Scratch rectangles reused on every draw, so no object is allocated per frame; their contents
     * only hold during one call.
     */
    private final Rect dividerBounds = new Rect();
    private final RectF cornerBounds = new RectF();

    /**
     * Added to the top offset of items with flag 16; it also shifts the horizontal lines of
     * flagged items down.
     */
    private final int topExtra;
    /**
     * Added to the bottom offset of items with flag 8.
     */
    private final int bottomExtra;

    public GridDividerDecoration(@NonNull GridSpanManager gridManager,
                                 int baseOffset, int dividerSize,
                                 int lineWidth, int color,
                                 int radius,
                                 int topExtra, int bottomExtra) {
        this.gridManager = gridManager;
        this.baseOffset = baseOffset;
        this.dividerSize = dividerSize;
        this.cornerRadius = radius;
        this.topExtra = topExtra;
        this.bottomExtra = bottomExtra;
        // The stroke width comes from lineWidth, and anti-aliasing is turned off.
        dividerPaint.setStrokeWidth(lineWidth);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setAntiAlias(false);
        dividerPaint.setColor(color);
    }

    /**
     * A null drawable draws nothing, which lets onDraw flush a run whose drawable is unset.
     */
    private static void drawDrawable(Canvas c, Rect b, @Nullable Drawable drawable) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(b);
        drawable.draw(c);
    }

    /**
     * Draws across the RecyclerView inside its horizontal padding, inset by dividerSize at both
     * ends when shouldInsetEnds. The y value takes the child's margin and rounded translationY, so
     * the line follows item animations. Example: bottom 200, bottomMargin 4, translationY 2.6
     * rounds to 3, padding flag with topExtra 10, giving y = 217.
     */
    private void drawHorizontalDivider(Canvas c, RecyclerView rv, View child, boolean below,
                                       boolean hasTopPadding, boolean shouldInsetEnds) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int start = rv.getLeft() + rv.getPaddingLeft() +
                ((shouldInsetEnds) ? (dividerSize) : (0));
        final int end = rv.getRight() - rv.getPaddingRight() -
                ((shouldInsetEnds) ? (dividerSize) : (0));
        final int outsideTop = hasTopPadding ? topExtra : 0;
        final int outsideBottom = hasTopPadding ? topExtra : 0;

        int y;
        if (below) {
            y = child.getBottom() + params.bottomMargin +
                    Math.round(ViewCompat.getTranslationY(child)) + outsideBottom;
        } else {
            y = child.getTop() + params.topMargin +
                    Math.round(ViewCompat.getTranslationY(child)) + outsideTop;
        }

        c.drawLine(start, y, end, y, this.dividerPaint);
    }

    /**
     * True when any bit of flag is set in flags.
     */
    private static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                     RecyclerView.State state) {
        GridItemInfo spanInfo = gridManager.getItemInfo(view);
        // Without info (no callback, or an unknown adapter position), outRect is left as it was
        // passed in.
        if (spanInfo == null) {
            return;
        }
        Rect tmpRect = outRect;
        // Example with dividerSize 12 and spanCount 3: span 0 gets left 12 and right 4, span 1
        // gets 8 and 8, span 2 gets 4 and 12. Each inner gap sums to 12 and each outer edge gets
        // 12.
        boolean reset = spanInfo.skipOffsets;
        int size = (reset) ? (0) : (dividerSize);
        int outLeft = (reset) ? (0) : (size - spanInfo.spanIndex * size / spanInfo.spanCount);
        int outRight = (reset) ? (0) :
                (size * (spanInfo.spanIndex + spanInfo.spanSize) / spanInfo.spanCount);
        int outTop = (reset) ? (0) : (baseOffset);
        // skipOffsets zeroes only the span gaps and baseOffset; the edge-flag extras here and the
        // padding correction below still apply.
        if (hasFlag(spanInfo.edgeFlags, 16)) {
            outTop += topExtra;
        }
        int outBottom = (reset) ? (0) : (baseOffset);
        if (hasFlag(spanInfo.edgeFlags, 8)) {
            outBottom += bottomExtra;
        }

        // Subtracting the parent padding can make the offsets negative, pulling the item into the
        // padding. Example: paddingLeft 16 and outLeft 12 give -4.
        if (!spanInfo.applyPadding) {
            outLeft -= parent.getPaddingLeft();
            outRight -= parent.getPaddingRight();
        }

        tmpRect.set(outLeft, outTop, outRight, outBottom);
    }

    /**
     * Walks the children in order. A run of consecutive children with the same divider drawable
     * (compared by identity) becomes one rectangle spanning the parent's width. The run is drawn
     * when the drawable changes, and once more after the loop.
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int size = parent.getChildCount();
        Drawable oldDivider = null;
        final Rect dividerRect = dividerBounds;
        dividerRect.set(parent.getLeft(), 0, parent.getRight(), 0);
        for (int i = 0; i < size; i++) {
            final View child = parent.getChildAt(i);
            final GridItemInfo spanInfo = gridManager.getItemInfo(child);
            if (spanInfo == null) {
                continue;
            }
            // The first child reaches up to 0 and the last child down to the parent's bottom, so
            // backgrounds fill to the edges.
            int childTop = (i == 0) ? (0) :
                    parent.getLayoutManager().getDecoratedTop(child);
            int childBottom = (i == size - 1) ? (parent.getBottom()) :
                    parent.getLayoutManager().getDecoratedBottom(child);
            final ViewGroup.LayoutParams childLp = child.getLayoutParams();
            if (childLp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) childLp;
                childTop -= marginParams.topMargin;
                childBottom += marginParams.bottomMargin;
            }
            final Drawable currentDivider =
                    (spanInfo.divider);
            // The run grows to the smallest top and largest bottom, clamped to the range from 0 to
            // the parent's bottom.
            if (currentDivider == oldDivider) {
                dividerRect.top = Math.min(Math.max(0, childTop), dividerRect.top);
                dividerRect.bottom = Math.max(Math.min(childBottom, parent.getBottom()),
                        dividerRect.bottom);
            } else {
                // Flushes the previous run before starting a new one from this child's bounds.
                drawDrawable(c, dividerRect, oldDivider);
                oldDivider = currentDivider;
                dividerRect.top = Math.max(0, childTop);
                dividerRect.bottom = Math.min(childBottom, parent.getBottom());
            }
        }
        drawDrawable(c, dividerRect, oldDivider);
        super.onDraw(c, parent, state);
    }

    /**
     * Flag 2 outlines the child with rounded corners. Otherwise flag 1 draws horizontal lines,
     * unless the child is the last one and sits flush with the RecyclerView's bottom, in which
     * case flag 64 is needed. The line ends are inset when flag 4 is absent.
     */
    @Override
    public final void onDrawOver(@NonNull Canvas c, RecyclerView rv, RecyclerView.State state) {
        final int size = rv.getChildCount();
        int previousEdgeFlags = 0;
        for (int i = 0; i < size; i++) {
            final View child = rv.getChildAt(i);
            final GridItemInfo spanInfo = this.gridManager.getItemInfo(child);
            if (spanInfo == null) {
                continue;
            }
            final int edgeFlags = spanInfo.edgeFlags;
            final boolean isLast = i == size - 1 && child.getBottom() == rv.getBottom();
            if (hasFlag(edgeFlags, 2)) {
                this.cornerBounds.set(child.getLeft(), child.getTop(),
                        child.getRight(), child.getBottom());
                c.drawRoundRect(cornerBounds, cornerRadius, cornerRadius, this.dividerPaint);
            } else if (hasFlag(edgeFlags, 1)) {
                if (!isLast || hasFlag(edgeFlags, 64)) {
                    final boolean isLastInCol = !hasFlag(edgeFlags, 4);
                    // The top line is drawn only when flag 32 is set and the flags differ from the
                    // previous child's, so a run of children with identical flags gets one top
                    // line.
                    if (hasFlag(edgeFlags, 32) &&
                            edgeFlags != previousEdgeFlags) {
                        drawHorizontalDivider(c, rv, child, false,
                                hasFlag(edgeFlags, 16), isLastInCol);
                    }
                    drawHorizontalDivider(c, rv, child, true,
                            hasFlag(edgeFlags, 8), isLastInCol);
                }
            }
            // Updated only for children that have info, since children without it are skipped by
            // continue.
            previousEdgeFlags = edgeFlags;
        }
    }
}
