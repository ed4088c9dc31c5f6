/*
 * A RecyclerView whose upward scroll check also requires the first attached child's top to be
 * above the view's top edge.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link RecyclerView} that reports no upward scrolling while its first child's top is not above the view's top
 */
public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(final Context context) {
        super(context);
    }

    public FixedRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        final boolean superResult = super.canScrollVertically(direction);
        // Downward checks (positive direction) and any case the base class already refuses pass
        // through; direction 0 is treated like upward.
        if (!superResult || direction > 0) {
            return superResult;
        }
        final View v = getChildAt(0);
        // With no children it still reports upward scrolling; a first child at top 0 or lower
        // reports none.
        return v == null || v.getTop() < 0;
    }
}
