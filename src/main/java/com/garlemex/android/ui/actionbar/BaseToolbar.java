/*
 * Gives a Toolbar that holds at most one custom child view, replacing any previous one when a new
 * one is set.
 */
package com.garlemex.android.ui.actionbar;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base class for our toolbars
 *
 */
public class BaseToolbar extends Toolbar {
    /**
     * The view added by setCustomView, or null when none is shown.
     */
    private View customView;


    public BaseToolbar(Context context) {
        super(context);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clear the toolbar custom display (add via {@link #setCustomView(android.view.View)})
     */
    public final void clearCustomView() {
        if (customView != null) {
            removeView(customView);
            customView = null;
        }
    }

    public void setCustomView(View customView) {
        // The old view is removed first; passing the same view again removes it and adds it back.
        clearCustomView();
        this.customView = customView;
        addView(customView);
    }
}
