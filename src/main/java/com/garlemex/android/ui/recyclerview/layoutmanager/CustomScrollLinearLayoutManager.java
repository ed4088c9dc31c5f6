/*
 * Linear RecyclerView layout manager that leaves the smooth-scroll animation to its subclasses.
 * smoothScrollToPosition asks createSmoothScroller for a scroller, targets it at the requested
 * position and starts it, and it returns early for any position at or past the item count.
 */
package com.garlemex.android.ui.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A linear layout manager whose smooth scrolling uses the scroller given by
 * {@link #createSmoothScroller()} and ignores positions past the last item.
 */
public abstract class CustomScrollLinearLayoutManager extends LinearLayoutManager {
    public CustomScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called on every smoothScrollToPosition that passes the bounds check; the scroller it returns
     * is targeted and started right away.
     */
    public abstract RecyclerView.SmoothScroller createSmoothScroller();

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // With 10 items, position 10 or higher is dropped silently; negative positions are not
        // filtered here.
        if (position >= getItemCount()) {
            return;
        }
        RecyclerView.SmoothScroller scroller = createSmoothScroller();
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
