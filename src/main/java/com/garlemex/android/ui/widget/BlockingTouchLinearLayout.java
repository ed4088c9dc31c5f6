/*
 * A LinearLayout that intercepts every touch event, so its children never receive touches and
 * every event goes to this layout's own onTouchEvent.
 */
package com.garlemex.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BlockingTouchLinearLayout extends LinearLayout {
    public BlockingTouchLinearLayout(Context context) {
        super(context);
    }

    public BlockingTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockingTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(value = 21)
    public BlockingTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning true for every event, ACTION_DOWN included, means no gesture ever reaches a child.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}
