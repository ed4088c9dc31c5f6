/*
 * A text view that draws a line along its bottom edge after the normal text drawing. Each
 * constructor loads the line's thickness and colour from resources.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import deezer.android.app.R;

public class SeparatorTextView extends AppCompatTextView {

    private float dividerThickness;

    /**
     * Only the stroke width and colour are set on this paint. The default fill style is enough,
     * because Canvas.drawLine ignores the paint style.
     */
    private final Paint dividerPaint = new Paint();

    public SeparatorTextView(Context context) {
        super(context);
        initPaint(context);
    }

    public SeparatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public SeparatorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        dividerThickness = context.getResources().getDimension(R.dimen.grid_recycler_view_item_divider_thickness);
        dividerPaint.setStrokeWidth(dividerThickness);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.item_divider));
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);
        // Draws a divider line along the bottom edge of the view.
        canvas.drawLine(0, canvas.getHeight(), canvas.getWidth(), canvas.getHeight(), dividerPaint);
    }
}
