/*
 * A ConstraintLayout that measures itself as a square whose side is the width from the parent,
 * ignoring the height spec.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

public class SquareConstraintLayout extends ConstraintLayout {
    public SquareConstraintLayout(Context context) {
        super(context);
    }

    public SquareConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is taken from the width spec. An UNSPECIFIED width spec of size 0 would
        // therefore give a 0 by 0 square.
        final int squareSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
    
        super.onMeasure(squareSpec,squareSpec);
    }
}
