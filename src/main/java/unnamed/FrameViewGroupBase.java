package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that measures as a FrameLayout and then lays its children out itself, each within its
 * margins.
 */
public abstract class FrameViewGroupBase extends FrameLayout {

    public FrameViewGroupBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameViewGroupBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Lays the child out at the left and top given, its size given, inside its margins. */
    protected final void layoutChild(View child, int left, int top, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        int childLeft = left + params.leftMargin;
        int childTop = top + params.topMargin;
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }

    /** Lays the child out with its right edge, less its right margin, at the right given. */
    protected final void layoutChildFromRight(View child, int right, int top, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        int childRight = right - params.rightMargin;
        int childTop = top + params.topMargin;
        child.layout(childRight - width, childTop, childRight, childTop + height);
    }

    /** Lays the child out with its bottom edge, less its bottom margin, at the bottom given. */
    protected final void layoutChildFromBottom(View child, int left, int bottom, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        int childLeft = left + params.leftMargin;
        int childBottom = bottom - params.bottomMargin;
        child.layout(childLeft, childBottom - height, childLeft + width, childBottom);
    }

    /** The child's measured width with its left and right margins. */
    protected final int getMeasuredWidthWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    /** The child's measured height with its top and bottom margins. */
    protected final int getMeasuredHeightWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }
}
