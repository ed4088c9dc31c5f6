/*
 * Animator listener that hides a FloatLabelLayout's label once the hide animation ends.
 */
package com.garlemex.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LabelHideListener extends AnimatorListenerAdapter
{

    LabelHideListener(FloatLabelLayout floatlabellayout)
    {
        super();
        layout = floatlabellayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        // 4 is View.INVISIBLE: the label keeps its space in the layout, which GONE would give up.
        FloatLabelLayout.labelOf(layout).setVisibility(4);
    }

    final FloatLabelLayout layout;
}
