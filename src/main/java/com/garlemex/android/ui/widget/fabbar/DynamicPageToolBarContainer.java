/*
 * FrameLayout that holds an inflated toolbar layout, light or dark, and swaps it on request. Every
 * constructor inflates the light layout and records the light style. setToolbarStyle clears the
 * current children and inflates the layout for the new style, keeping the toolbarStyle field in
 * step with what was last requested.
 */
package com.garlemex.android.ui.widget.fabbar;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import deezer.android.app.R;

/**
 * Toolbar dynamic loader
 */
public class DynamicPageToolBarContainer extends FrameLayout {

    /**
     * Current inflated toolbar style
     */
    private int toolbarStyle = TOOLBAR_STYLE_LIGHT;
    /**
     * Constant for light
     */
    private static final int TOOLBAR_STYLE_LIGHT = 0;
    /**
     * Constant for dark
     */
    private static final int TOOLBAR_STYLE_DARK = 1;

    public DynamicPageToolBarContainer(Context context) {
        this(context, null);
    }

    public DynamicPageToolBarContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicPageToolBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @RequiresApi(api = 21)
    public DynamicPageToolBarContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    private void initLayout(Context context) {
        inflate(context, R.layout.toolbar_light, this);
        toolbarStyle = TOOLBAR_STYLE_LIGHT;
    }

    /**
     * inflate requested toolbar style
     * @param newToolbarStyle style to inflate
     */
    public final void setToolbarStyle(int newToolbarStyle) {
        // The early return avoids re-inflating when the style is unchanged; it relies on
        // toolbarStyle matching what initLayout or the previous call inflated.
        if (toolbarStyle == newToolbarStyle) {
            return; // nothing to do
        }
        // Children are removed before inflating, otherwise the new toolbar would be stacked over
        // the old one inside this FrameLayout.
        removeAllViews();
        // The raw value is stored even when unknown, so passing e.g. 5 inflates the light layout
        // but records 5; a later call with the light constant then re-inflates instead of
        // returning early.
        toolbarStyle = newToolbarStyle;
        int layoutToLoad;
        switch (toolbarStyle) {
            case TOOLBAR_STYLE_DARK:
                layoutToLoad = R.layout.toolbar_dark;
                break;
            case TOOLBAR_STYLE_LIGHT:
            default:
                layoutToLoad = R.layout.toolbar_light;
                break;
        }
        // Passing this as the root attaches the inflated layout's views directly to this
        // container.
        inflate(getContext(), layoutToLoad, this);
    }
}
