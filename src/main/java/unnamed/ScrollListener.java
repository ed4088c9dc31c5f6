package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Tells a list's scrolls down and up by at least a threshold, and scrolls the list back to its top.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public ScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** The least scroll that counts: by default, any. */
    protected int getScrollThreshold() {
        return 1;
    }

    /** A scroll down raises what the list scrolls under. */
    public void onScrollDown() {
        raiseElevation();
    }

    /** A scroll up, or back to the top, lowers it. */
    public void onScrollUp() {
        lowerElevation();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy >= getScrollThreshold()) {
            onScrollDown();
        } else if (dy <= -getScrollThreshold()) {
            onScrollUp();
        }
    }

    /** Scrolls the list to its first item; false when it already shows it. */
    public final boolean scrollToTop(RecyclerView recyclerView) {
        if (this.layoutManager.findFirstVisibleItemPosition() <= 0) {
            return false;
        }
        recyclerView.scrollToPosition(0);
        onScrollUp();
        return true;
    }

    /** Raises the shadow of what the list scrolls under; nothing by default. */
    public void raiseElevation() {
    }

    /** Drops that shadow; nothing by default. */
    public void lowerElevation() {
    }
}
