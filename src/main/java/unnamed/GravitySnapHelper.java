/*
 * Snaps a linear RecyclerView so that an item lines up with the start or end edge rather than the
 * center. findSnapView picks the child to align, and calculateDistanceToFinalSnap turns it into an
 * x and y scroll offset. The only constructor fixes the gravity to START. Orientation helpers are
 * created on first use and then reused, which ties them to the first layout manager passed in.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * A snap helper that snaps the items of a {@link RecyclerView} to an edge given by its gravity.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private static final String TAG = GravitySnapHelper.class.getSimpleName();

    /**
     * Set only by the no-arg constructor, so it is always START.
     */
    private final int gravity;

    /**
     * Created lazily for the first layout manager seen and never replaced after that.
     */
    @Nullable
    private OrientationHelper verticalHelper;
    @Nullable
    private OrientationHelper horizontalHelper;

    /**
     * Creates a snap helper with gravity {@link Gravity#START}.
     */
    public GravitySnapHelper() {
        gravity = Gravity.START;
    }

    /**
     * out[0] is the horizontal offset and out[1] the vertical one, and an axis the manager cannot
     * scroll gets 0. On the vertical axis only TOP measures to the start edge; any other gravity,
     * START included, measures to the end edge.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.START) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
            } else { // END
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager));
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
            } else { // BOTTOM
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager));
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Layout managers that are not linear, and gravities not listed below, fall back to
        // LinearSnapHelper's center snapping.
        if (layoutManager instanceof LinearLayoutManager) {
            switch (gravity) {
                case Gravity.START:
                    return findStartSnapView(layoutManager, getHorizontalHelper(layoutManager));
                case Gravity.END:
                    return findEndSnapView(layoutManager, getHorizontalHelper(layoutManager));
                case Gravity.TOP:
                    return findStartSnapView(layoutManager, getVerticalHelper(layoutManager));
                case Gravity.BOTTOM:
                    return findEndSnapView(layoutManager, getVerticalHelper(layoutManager));
                default:
                    // no op
            }
        }
        return super.findSnapView(layoutManager);
    }

    /**
     * Offset from the padded start edge; e.g. a decorated start of 30 with start padding 10 gives
     * 20 to scroll forward.
     */
    private static int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    /**
     * Negative when the view ends before the padded end edge, which scrolls back to line them up.
     */
    private static int distanceToEnd(View targetView, OrientationHelper helper) {
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    @Nullable
    private View findStartSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            Log2.reportUnexpectedState();
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        // Yields -1 when there are no children, and then there is nothing to snap to.
        int firstChild = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstChild == -1) {
            return null;
        }
        View firstChildView = layoutManager.findViewByPosition(firstChild);

        // Keeps the first view while at least half of it is still showing; e.g. with a measurement
        // of 200 an end of 120 passes (120 >= 100), while an end of 80 moves on to the next item.
        if (helper.getDecoratedEnd(firstChildView) >= helper.getDecoratedMeasurement(firstChildView) / 2 && helper.getDecoratedEnd(firstChildView) > 0) {
            return firstChildView;
        }
        // Once the last item is fully visible the list is at its end, so no snap is made and the
        // scroll is not pulled back.
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition()
                == layoutManager.getItemCount() - 1) {
            return null;
        }

        return layoutManager.findViewByPosition(firstChild + 1);
    }

    @Nullable
    private View findEndSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            Log2.reportUnexpectedState();
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        int lastChild = linearLayoutManager.findLastVisibleItemPosition();
        if (lastChild == -1) {
            return null;
        }

        View lastChildView = layoutManager.findViewByPosition(lastChild);

        int childStart = helper.getDecoratedStart(lastChildView);
        // E.g. a total space of 1000, a start of 900 and a measurement of 150 give 975 <= 1000, so
        // the last view is used; a start of 950 gives 1025 and picks the item before it.
        if (childStart + helper.getDecoratedMeasurement(lastChildView) / 2 <= helper.getTotalSpace()) {
            return lastChildView;
        }
        // When the first item is fully visible the list is at its start, so no snap is made.
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            return null;
        }

        return layoutManager.findViewByPosition(lastChild - 1);
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
