/*
 * Click listener for a FloatLabelLayout that gives touch focus to the layout's EditText and then
 * performs a click on it.
 */
package com.garlemex.android.ui.widget;

import android.view.View;

import unnamed.Logger2;

final class LabelClickListener implements View.OnClickListener
{

    LabelClickListener(FloatLabelLayout floatlabellayout)
    {
        layout = floatlabellayout;
    }

    @Override
    public final void onClick(View view)
    {
        FloatLabelLayout.logTag();
        Logger2.logDebug();
        // Focus is requested before the click, so the EditText is already focused when its click
        // runs.
        FloatLabelLayout.editTextOf(layout).requestFocusFromTouch();
        FloatLabelLayout.editTextOf(layout).performClick();
    }

    final FloatLabelLayout layout;
}
