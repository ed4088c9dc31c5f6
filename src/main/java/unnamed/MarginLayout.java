package unnamed;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

/**
 * Lays a view group's children out itself, each child within its margins (its layout parameters
 * are MarginLayoutParams): the helpers of ViewGroupBase and FrameViewGroupBase.
 */
public interface MarginLayout {
    /** Lays the child out at the left and top given, its size given, inside its margins. */
    default void layoutChild(View child, int left, int top, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        int childLeft = left + params.leftMargin;
        int childTop = top + params.topMargin;
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }

    /** Lays the child out with its right edge, less its right margin, at the right given. */
    default void layoutChildFromRight(View child, int right, int top, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        int childRight = right - params.rightMargin;
        int childTop = top + params.topMargin;
        child.layout(childRight - width, childTop, childRight, childTop + height);
    }

    /** Lays the child out with its bottom edge, less its bottom margin, at the bottom given. */
    default void layoutChildFromBottom(View child, int left, int bottom, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        int childLeft = left + params.leftMargin;
        int childBottom = bottom - params.bottomMargin;
        child.layout(childLeft, childBottom - height, childLeft + width, childBottom);
    }

    /** The child's measured width with its left and right margins. */
    default int getMeasuredWidthWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    /** The child's measured height with its top and bottom margins. */
    default int getMeasuredHeightWithMargins(View child) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }
}
