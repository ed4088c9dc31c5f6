/*
 * Click listener that asks the input method service to show the soft keyboard for the EditText of
 * the FloatLabelLayout given at construction.
 */
package com.garlemex.android.ui.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.Logger2;

final class KeyboardShowClickListener implements View.OnClickListener
{

    KeyboardShowClickListener(FloatLabelLayout floatlabellayout)
    {
        layout = floatlabellayout;
    }

    @Override
    public final void onClick(View view)
    {
        FloatLabelLayout.logTag();
        Logger2.logDebug();
        ((InputMethodManager)layout.getContext().getSystemService("input_method")).showSoftInput(FloatLabelLayout.editTextOf(layout), 0);
    }

    /**
     * Set once in the constructor and read on each click.
     */
    final FloatLabelLayout layout;
}
