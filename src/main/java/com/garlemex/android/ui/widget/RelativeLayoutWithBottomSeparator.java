/*
 * A RelativeLayout that paints a filled strip of a fixed colour and height across its bottom edge,
 * over its children. Each constructor chain ends in initSeparator, which loads the colour and
 * height from resources, and draw adds the strip after the normal drawing.
 */
package com.garlemex.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import deezer.android.app.R;

public class RelativeLayoutWithBottomSeparator extends RelativeLayout {
    private Paint separatorPaint;
    private int separatorHeight;

    public RelativeLayoutWithBottomSeparator(Context context) {
        this(context, null);
    }

    public RelativeLayoutWithBottomSeparator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeLayoutWithBottomSeparator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSeparator(context);
    }

    @TargetApi(21)
    public RelativeLayoutWithBottomSeparator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSeparator(context);
    }

    /**
     * The height comes from getDimensionPixelSize in whole pixels, so the strip's edges fall on
     * pixel boundaries.
     */
    private void initSeparator(Context c) {
        separatorPaint = new Paint();
        @ColorInt int color = ContextCompat.getColor(c, R.color.sort_bar_divider);
        separatorPaint.setColor(color);
        separatorHeight = c.getResources().getDimensionPixelSize(R.dimen.sort_bar_bottom_divider_height);
        // Without a background the framework would skip draw, so the separator would not be painted.
        setWillNotDraw(false);
    }

    /**
     * False, as setWillNotDraw(false) in initSeparator makes it: the view draws its separator.
     */
    @Override
    public boolean willNotDraw() {
        return false;
    }

    @Override
    public void draw(final Canvas canvas) {
        // Drawing after super.draw puts the strip over the background and children. For example, a
        // view height of 200 and a separator height of 2 fill rows 198 to 200 across the full
        // width, ignoring padding.
        super.draw(canvas);
        final int bottom = getHeight();
        canvas.drawRect(0, bottom - separatorHeight, getWidth(), bottom, separatorPaint);
    }
}
