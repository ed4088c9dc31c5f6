package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view group that measures and lays its children out itself, each child with its margins, and
 * draws itself too (its subclasses draw text lines in onDraw).
 */
public abstract class ViewGroupBase extends ViewGroup implements MarginLayout {

    public ViewGroupBase(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public ViewGroupBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public ViewGroupBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public ViewGroupBase(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setWillNotDraw(false);
    }

    /** Lays the view out at the left and top given, its size given, its margins not counted. */
    protected final void layoutView(View view, int left, int top, int width, int height) {
        view.layout(left, top, left + width, top + height);
    }

    /** Lays the child out at the left given, centred in the height given (from the top). */
    protected final void layoutChildCentered(View child, int left, int parentHeight, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        int childLeft = left + params.leftMargin;
        int childTop = (parentHeight - height + params.topMargin - params.bottomMargin) / 2;
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }

    /** The height that the child takes with its margins; none when it is gone. */
    protected final int getOccupiedHeight(View child) {
        return child.getVisibility() == GONE ? 0 : getMeasuredHeightWithMargins(child);
    }

    /** The width that the child takes in a row with its margins; none when it is gone. */
    protected final int getOccupiedWidth(View child) {
        return child.getVisibility() == GONE ? 0 : getMeasuredWidthWithMargins(child);
    }

    /** The child's measured width with its margins, as measured last. */
    protected final int getWidthWithMargins(View child) {
        return getMeasuredWidthWithMargins(child);
    }

    /** The child's measured height with its margins, as measured last. */
    protected final int getHeightWithMargins(View child) {
        return getMeasuredHeightWithMargins(child);
    }

    /** The height of the parent that holds the child alone: the child with its margins, and the parent's padding. */
    protected static int computeHeight(ViewGroup parent, View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        return parent.getPaddingTop() + params.topMargin + child.getMeasuredHeight() + params.bottomMargin + parent.getPaddingBottom();
    }

    /** The height of the parent that holds the child alone, as {@link #computeHeight} gives it. */
    protected static int resolveMeasuredHeight(ViewGroup parent, View child) {
        return computeHeight(parent, child);
    }

    /** The child's measured height with the parent's top and bottom padding. */
    protected static int getHeightWithPadding(ViewGroup parent, View child) {
        return parent.getPaddingTop() + child.getMeasuredHeight() + parent.getPaddingBottom();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
