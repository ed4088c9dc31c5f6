/*
 * Text watcher that keeps a FloatLabelLayout's label in step with its text. It hides the label
 * when the text becomes empty and shows it when text appears. Only afterTextChanged acts; the
 * other two callbacks do nothing.
 */
package com.garlemex.android.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class LabelVisibilityWatcher
    implements TextWatcher
{

    LabelVisibilityWatcher(FloatLabelLayout floatlabellayout)
    {
        layout = floatlabellayout;
    }

    public final void afterTextChanged(Editable editable)
    {
        if(TextUtils.isEmpty(editable))
        {
            // 0 is View.VISIBLE; checking the current state means hide runs only on a visible
            // label and show only on a hidden one, not on every keystroke.
            if(FloatLabelLayout.labelOf(layout).getVisibility() == 0)
                FloatLabelLayout.hideLabelOf(layout);
        } else
        if(FloatLabelLayout.labelOf(layout).getVisibility() != 0)
        {
            FloatLabelLayout.showLabelOf(layout);
            return;
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final FloatLabelLayout layout;
}
