/*
 * A RelativeLayout that adds two custom drawable states, active and pushed, toggled through
 * setActiveState and setPushedState, so state-list backgrounds can show them.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import deezer.android.app.R;

public class CustomStateRelativeLayout extends RelativeLayout {

	private static final int[] ACTIVE_STATE_ATTRS = { R.attr.is_the_active_entry };
	private static final int[] PUSHED_STATE_ATTRS = { R.attr.is_pushed };
	private boolean activeState;
	private boolean pushedState;
	private boolean lastPressed;
	OnPressedStateChangedListener pressedListener;

	public CustomStateRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		activeState = false;
		pushedState = false;
		lastPressed = false;
	}

	public CustomStateRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activeState = false;
		pushedState = false;
		lastPressed = false;
	}

	public CustomStateRelativeLayout(Context context) {
		super(context);
		activeState = false;
		pushedState = false;
		lastPressed = false;
	}

	protected int[] onCreateDrawableState(int extraSpace) {
		int[] drawableState;
		// Only one custom state is merged: active wins over pushed, so when both are set only
		// active appears, and the extra slot is requested only in those two cases.
		if (activeState) {
			drawableState = super.onCreateDrawableState(extraSpace + 1);
			mergeDrawableStates(drawableState, ACTIVE_STATE_ATTRS);
		} else if (pushedState) {
			drawableState = super.onCreateDrawableState(extraSpace + 1);
			mergeDrawableStates(drawableState, PUSHED_STATE_ATTRS);
		} else {
			// With neither custom state set, lastPressed records the pressed value when a listener
			// is present and the value has changed.
			if ((pressedListener != null) && (isPressed() != lastPressed)) {
				lastPressed = isPressed();
			}
			drawableState = super.onCreateDrawableState(extraSpace);
		}
		return drawableState;
	}

	public void setActiveState(boolean state) {
		// Rebuilds the drawable state only on an actual change; setPushedState does the same.
		if (activeState != state) {
			activeState = state;
			refreshDrawableState();
		}
	}

	public void setOnPressedStateChangedListener(OnPressedStateChangedListener listener) {
		pressedListener = listener;
	}

	public void setPushedState(boolean state) {
		if (pushedState != state) {
			pushedState = state;
			refreshDrawableState();
		}
	}

	public interface OnPressedStateChangedListener {

	}
}
