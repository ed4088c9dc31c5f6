/*
 * Lays out a ContentPagePlayButton in a CoordinatorLayout as the parent normally would, then moves
 * it down by half its height. Returning true tells the parent that the child is already placed.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;

public class ContentPagePlayButtonBehavior extends CoordinatorLayout.Behavior<ContentPagePlayButton> {
    public ContentPagePlayButtonBehavior() {
        super();
    }

    public ContentPagePlayButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, ContentPagePlayButton child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // A 49 px tall button moves 24 px, since integer division drops the odd pixel.
        ViewCompat.setTranslationY(child, child.getHeight() / 2);
        return true;
    }
}
