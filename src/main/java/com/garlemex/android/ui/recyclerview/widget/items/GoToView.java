/*
 * A text view that draws a chevron icon after its text. The constructor reads one boolean
 * attribute. That attribute chooses left or centred gravity, a 14sp or 12sp text size and a larger
 * or smaller chevron. It also widens the right padding by half the chevron's space. Size and text
 * changes mark the chevron bounds as dirty. onDraw recomputes the bounds only then and draws the
 * chevron over the text every time. State changes are passed to the chevron so it follows the
 * text's pressed and other states.
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.garlemex.utils.ViewUtils;

import deezer.android.app.R;

import unnamed.StringFormatter;

public class GoToView extends AppCompatTextView {
    private Drawable chevron;
    private int iconSpacing;
    /**
     * The right padding before the chevron space was added; end-aligned mode measures from it.
     */
    private int rightPadding;
    private boolean alignToEnd = false;
    /**
     * Set by size and text changes and cleared once onDraw has placed the chevron, so its bounds
     * are not recomputed on every frame.
     */
    private boolean boundsDirty;

    public GoToView(Context context) {
        this(context, (AttributeSet) null);
    }

    public GoToView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GoToView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Resources resources = getResources();
        boolean alignToEnd = false;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.GoToView, defStyleAttr, 0);
            // Index 0 is the first attribute of the GoToView styleable, and it defaults to false.
            alignToEnd = obtainStyledAttributes.getBoolean(0, false);
            obtainStyledAttributes.recycle();
        }
        // 19 is Gravity.CENTER_VERTICAL | Gravity.LEFT and 17 is Gravity.CENTER.
        setGravity(alignToEnd ? 19 : 17);
        setTextColor(ContextCompat.getColorStateList(getContext(), R.color.text_view_all));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, because the dimension has already been turned into
        // pixels.
        setTextSize(0, (float) resources.getDimensionPixelSize(alignToEnd ? R.dimen.scaled_14sp : R.dimen.scaled_12sp));
        this.chevron = ContextCompat.getDrawable(getContext(), alignToEnd ? R.drawable.state_list_chevron_right_12 : R.drawable.state_list_chevron_right_8);
        this.iconSpacing = ViewUtils.dpToPx(getContext(), 6);
        this.alignToEnd = alignToEnd;
        int chevronSpace = this.iconSpacing + this.chevron.getIntrinsicWidth();
        this.rightPadding = getPaddingRight();
        // Adds half the chevron space to the right padding. Example: 18 px spacing and a 24 px
        // chevron give 42 px, so 21 px is added to the original padding.
        setPadding(getPaddingLeft(), getPaddingTop(), chevronSpace / 2 + this.rightPadding, getPaddingBottom());
        setWillNotDraw(false);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The chevron's state list follows the view, so it changes with the text colour.
        this.chevron.setState(getDrawableState());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.boundsDirty = true;
    }

    @Override
    protected void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        this.boundsDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.boundsDirty) {
            int measuredWidth = getMeasuredWidth();
            getMeasuredHeight();
            // The whole text is measured as a plain string with the view's paint to find where the
            // chevron goes.
            int measureText = (int) getPaint().measureText(StringFormatter.asString((CharSequence) getText()));
            int intrinsicWidth = this.chevron.getIntrinsicWidth();
            int intrinsicHeight = this.chevron.getIntrinsicHeight();
            int contentWidth = measureText + this.iconSpacing + intrinsicWidth;
            // Example: width 200 and text 80, with 18 spacing and a 24 chevron, give content 122,
            // contentLeft 39 and chevronRight 161 when centred. In end-aligned mode the chevron's
            // right edge is width minus the original right padding.
            int contentLeft = (measuredWidth - contentWidth) / 2;
            int chevronRight = this.alignToEnd ? measuredWidth - this.rightPadding : contentLeft + contentWidth;
            int baseline = getBaseline();
            // The chevron's bottom sits on the text baseline, and its top is one intrinsic height
            // above it.
            this.chevron.setBounds(chevronRight - intrinsicWidth, baseline - intrinsicHeight, chevronRight, baseline);
            this.boundsDirty = false;
        }
        // Drawn after super.onDraw, so the chevron is painted on top of the text.
        this.chevron.draw(canvas);
    }
}
