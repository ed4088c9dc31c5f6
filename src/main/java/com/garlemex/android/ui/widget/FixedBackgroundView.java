package com.garlemex.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image behind a screen's pages: it keeps the tallest height that it was laid out at, so
 * that the keyboard, which shrinks the window, does not squeeze it.
 */
public class FixedBackgroundView extends AppCompatImageView {
    private int fixedHeight;

    public FixedBackgroundView(Context context) {
        super(context);
    }

    public FixedBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.fixedHeight = Math.max(this.fixedHeight, getMeasuredHeight());
        setMeasuredDimension(getMeasuredWidth(), this.fixedHeight);
    }
}
