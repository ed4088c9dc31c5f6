/*
 * Builds a sort bar by inflating a layout into this RelativeLayout through an inflater whose
 * context carries the spinner wrapper theme. Subclasses can pick another layout by overriding
 * getLayoutRes.
 */
package com.garlemex.android.ui.recyclerview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import deezer.android.app.R;

public class SortView extends RelativeLayout {
    public SortView(Context context) {
        this(context, null);
    }

    public SortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    @TargetApi(21)
    public SortView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    private void inflateLayout(@NonNull Context context) {
        Context wrapped = new ContextThemeWrapper(context, R.style.DeezerSpinnerWrapper);
        // Cloning the inflater into the wrapped context makes the inflated views resolve their
        // styles from that theme. getLayoutRes is called from the constructor, so an override runs
        // before the subclass's own fields are initialized.
        LayoutInflater.from(context).cloneInContext(wrapped).inflate(getLayoutRes(), this, true);
    }

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.item_sort_bar_external;
    }
}
