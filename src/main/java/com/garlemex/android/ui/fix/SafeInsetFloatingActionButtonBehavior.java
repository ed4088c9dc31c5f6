/*
 * Clips the dodge rect that the stock FloatingActionButton behavior produces to the button's own
 * bounds, and stops the button from dodging when the two do not overlap.
 */
package com.garlemex.android.ui.fix;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

import unnamed.Logger2;

/**
 * FloatingActionButton behavior that reports and ignores a dodge rect which does not
 * intersect the button bounds.
 */
public class SafeInsetFloatingActionButtonBehavior extends FloatingActionButton.Behavior {

    public SafeInsetFloatingActionButtonBehavior() {
    }

    public SafeInsetFloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean getInsetDodgeRect(@NonNull CoordinatorLayout parent, @NonNull FloatingActionButton child, @NonNull Rect out) {
        // The superclass fills out with the area to dodge; Rect.intersect then shrinks out to its
        // overlap with the button's left, top, right and bottom, or returns false and leaves out
        // unchanged when they do not touch, for example out (0,0,10,10) against a button at
        // (20,20,40,40).
        boolean inset = super.getInsetDodgeRect(parent, child, out);
        if (!out.intersect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom())) {
            Logger2.logInsetMismatch();
            // A false result tells CoordinatorLayout to ignore out, so a rect outside the button
            // never moves it.
            inset = false;
        }
        return inset;
    }
}
