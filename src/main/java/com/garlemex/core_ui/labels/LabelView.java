package com.garlemex.core_ui.labels;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.garlemex.core_ui.R;

import unnamed.LabelStyle;

/**
 * A short text on a coloured ground (a card's "new" or "on air" label), drawn as a LabelStyle says.
 */
public class LabelView extends AppCompatTextView {

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the style's text with its appearance, colours, padding and elevation. */
    public void bind(LabelStyle style) {
        final Resources resources = getResources();
        setText(style.text);
        TextViewCompat.setTextAppearance(this, style.textAppearance);
        setTextColor(ContextCompat.getColor(getContext(), style.textColor));
        // The drawable, when there is one, stands in place of the background colour.
        if (style.backgroundDrawable != 0) {
            setBackgroundResource(style.backgroundDrawable);
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), style.backgroundColor));
        }
        final int horizontal = resources.getDimensionPixelSize(style.paddingHorizontal);
        final int vertical = resources.getDimensionPixelSize(style.paddingVertical);
        setPadding(horizontal, vertical, horizontal, vertical);
        ViewCompat.setElevation(this, style.elevated ? resources.getDimension(R.dimen.label_elevation) : 0);
    }
}
