/*
 * Adapts the support FloatingActionButton to ActionButtonView. It reports reveal as unsupported,
 * so reveal does nothing; it adds no swipe-refresh offset, returns itself as the view and ignores
 * any text.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ActionButtonView;

/**
 * Floating action button adapted to the {@link ActionButtonView} contract.
 */
public class AdaptedFloatingActionButton extends FloatingActionButton implements ActionButtonView {

    public AdaptedFloatingActionButton(Context context) {
        super(context);
    }

    public AdaptedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptedFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRevealSupported() {
        return false;
    }

    @Override
    public final void reveal() {
        // nothing
    }

    @Override
    public int getSwipeRefreshOffset() {
        // Zero here, whereas ContentPagePlayButton returns half of its height dimension.
        return 0;
    }

    public View getView() {
        // The button is its own view, so callers get this instance back.
        return this;
    }

    public void setText(CharSequence text) {
        // ignore
    }
}
