/*
 * Single-method callback that receives a MotionEvent and returns a boolean.
 */
package com.garlemex.android.ui.widget.feed;

import android.view.MotionEvent;

public interface TouchInterceptListener {

	public boolean onInterceptTouch(MotionEvent ev);

}
