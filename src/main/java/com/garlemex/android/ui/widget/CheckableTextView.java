/*
 * A TextView that implements Checkable by adding the standard checked state to its drawable state,
 * so state-list drawables and colours follow setChecked and toggle.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.Checkable;

public class CheckableTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE_SET;

    static {
        CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    }

    private boolean checked;

    public CheckableTextView(Context context) {
        super(context);
        this.checked = false;
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.checked = false;
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.checked = false;
    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws so the new state-dependent drawables and colours show.
        this.invalidate();
    }

    public boolean isChecked() {
        return this.checked;
    }

    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the checked state fits when it is merged in.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if(this.isChecked()) {
            mergeDrawableStates(drawableState, CheckableTextView.CHECKED_STATE_SET);
        }

        return drawableState;
    }

    public void setChecked(boolean checked) {
        // Refreshes only on an actual change; the refresh rebuilds the state through
        // onCreateDrawableState.
        if(checked != this.checked) {
            this.checked = checked;
            this.refreshDrawableState();
        }
    }

    public void toggle() {
        boolean newChecked = !this.checked ? true : false;
        this.setChecked(newChecked);
    }
}
